/*
 * Dialog callback that does nothing when invoked.
 */
package app.di

import android.content.DialogInterface

object DialogDismissAction : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

    }

}
