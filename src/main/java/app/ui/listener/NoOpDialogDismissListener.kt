/*
 * Shared dismiss callback for dialogs whose invoke performs no action at all.
 */
package app.ui.listener

import android.content.DialogInterface

object NoOpDialogDismissListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

    }

}
