/*
 * Dialog button action that only dismisses the dialog.
 */
package app.ui.listener

import android.content.DialogInterface

internal val DismissDialogListener: (DialogInterface) -> Unit = { it.dismiss() }
