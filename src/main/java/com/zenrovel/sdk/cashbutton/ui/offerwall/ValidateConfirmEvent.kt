/*
 * Confirm handler for the validate dialog: it dismisses the dialog first, then sends the same
 * click request as the main confirm button for the listener's impression.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.content.DialogInterface
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

internal class ValidateConfirmEvent(
    private val listener: ValidateClickListener
) : MessageDialog.IDialogEvent {
    override fun onCallback(dialog: DialogInterface) {
        dialog.dismiss()
        this@ValidateConfirmEvent.listener.activity.requestOfferWallClick(res = this@ValidateConfirmEvent.listener.res)
    }
}
