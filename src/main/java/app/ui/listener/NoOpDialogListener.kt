/*
 * Dialog button action that does nothing.
 */
package app.ui.listener

import android.content.DialogInterface

internal val NoOpDialogListener: (DialogInterface) -> Unit = {}
