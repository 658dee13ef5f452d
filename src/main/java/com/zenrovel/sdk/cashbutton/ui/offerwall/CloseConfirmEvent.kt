/*
 * Confirm handler for the close dialog: it has the listener's activity send the offer close
 * request, then dismisses the dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.content.DialogInterface
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

internal class CloseConfirmEvent(
    private val listener: CloseClickListener
) : MessageDialog.IDialogEvent {
    override fun onCallback(dialog: DialogInterface) {
        this@CloseConfirmEvent.listener.activity.requestOfferWallClose()
        dialog.dismiss()
    }
}
