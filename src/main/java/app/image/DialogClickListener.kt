package app.image

import android.content.DialogInterface

/** Hands the dialog of a button click to the listener, when there is one. */
class DialogClickListener(private val listener: ((dialog: DialogInterface) -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        listener?.invoke(dialog)
    }
}
