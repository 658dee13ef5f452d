package app.image

import android.content.DialogInterface

/** Hands the dialog of a negative-button click to the listener, when there is one. */
class NegativeClickListener(private val listener: ((dialog: DialogInterface) -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        listener?.invoke(dialog)
    }
}
