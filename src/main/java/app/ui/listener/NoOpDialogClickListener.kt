/*
 * Shared click callback for dialogs whose invoke performs no action at all.
 */
package app.ui.listener

import android.content.DialogInterface

object NoOpDialogClickListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

    }

}
