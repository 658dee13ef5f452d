/*
 * Adds an Activity extension that builds and shows an AlertDialog, and does nothing when the
 * activity is finishing or destroyed.
 */
@file:JvmName("DialogUtilsKt")

package app.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

fun Activity.showAlertDialog(
    builderInit: AlertDialog.Builder.() -> Unit
) {
    if (!isFinishing && !isDestroyed) {
        val alertDialog = AlertDialog.Builder(this)
        builderInit.invoke(alertDialog)
        alertDialog.create().show()
    }
}
