/*
 * A single shared dialog callback whose invoke ignores the dialog and does nothing.
 */
package app.ui.listener

import android.content.DialogInterface

object EmptyDialogListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

    }

}
