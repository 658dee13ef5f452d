package app.ui.listener

import android.content.DialogInterface

/**
 * Dialog callback with an empty body; the button press does nothing else.
 */
object DismissDialogListener2 : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

    }

}
