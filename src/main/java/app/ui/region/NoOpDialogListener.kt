/*
 * Dialog callback shared as a single object that ignores the dialog.
 */
package app.ui.region

import android.content.DialogInterface

internal object NoOpDialogListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {}
}
