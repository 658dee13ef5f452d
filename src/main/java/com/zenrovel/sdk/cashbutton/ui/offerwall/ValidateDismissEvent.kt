/*
 * Cancel handler for the validate dialog, which only dismisses it and sends no request.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.content.DialogInterface
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

internal class ValidateDismissEvent : MessageDialog.IDialogEvent {
    override fun onCallback(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
