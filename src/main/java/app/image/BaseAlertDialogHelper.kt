/*
 * Wraps a builder that a subclass supplies: the button helpers add buttons to it, and createDialog
 * turns it into a cancelable dialog.
 */
package app.image

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.igaworks.ssp.R

/**
 * A builder that lets us construct an alertDialog that complies with our app's unique styles.
 */
abstract class BaseAlertDialogHelper {

    private var dialog: AlertDialog? = null

    /**
     * Builds from whatever the builder holds at call time, so set the message and buttons first;
     * the result is also kept in the dialog field.
     */
    fun createDialog(): AlertDialog {
        dialog = createBuilder().setCancelable(true).create()
        return dialog!!
    }
    abstract fun createBuilder(): AlertDialog.Builder

    fun negativeButton(
        textRes: Int = R.string.cancel,
        listener: ((dialog: DialogInterface) -> Unit)? = null): AlertDialog.Builder {
        return createBuilder().setNegativeButton(textRes, DialogClickListener(listener))
    }

    fun positiveButton(
        textRes: Int,
        listener: ((dialog: DialogInterface) -> Unit)?): AlertDialog.Builder {
        return createBuilder().setPositiveButton(textRes, DialogClickListener(listener))
    }
}
