/*
 * Turns an EnvelopeFailure into feedback for the user. toMessage uses the server message, or a
 * common error string from resources when that message is empty. showDialog and showToast display
 * this text, but for INSPECTION failures they do nothing and never call the callback.
 */
@file:JvmName("EnvelopeKt")

package com.zenrovel.sdk.cashbutton.core.network

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

internal val EnvelopeFailure.toMessage: String
    get() {
        return when (serverMessage.isNotEmpty()) {
            true -> {
                serverMessage
            }
            else -> {
                CashButtonConfig.appContext.getString(R.string.zenrovel_string_message_error_common)
            }
        }
    }

internal fun EnvelopeFailure.showDialog(activity: Activity, callback: () -> Unit = {}) {
    if (failureType == Envelope.FailureType.INSPECTION) {
        return
    }
    if (activity.isAlive()) {
        val dialog = MessageDialog.create(activity)
        // Not cancelable, so the dialog closes only through the confirm button, which is where the
        // callback runs.
        dialog.cancelable(false)
        dialog.message(message = this.toMessage)
        dialog.positive(true, title = R.string.zenrovel_string_button_confirm, listener = object: MessageDialog.IDialogEvent {
            override fun onCallback(di: DialogInterface) {
                // Checked again at click time; if the activity is no longer alive, the dialog is
                // not dismissed and the callback is skipped.
                if (activity.isAlive()) {
                    di.dismiss()
                    callback()
                }
            }
        })
        dialog.show()
    }
}

internal fun EnvelopeFailure.showToast(activity: Activity, callback: () -> Unit = {}) {
    if (failureType == Envelope.FailureType.INSPECTION) {
        return
    }
    if (activity.isAlive()) {
        activity.showToast(this@showToast.toMessage, callback = callback)
    }
}

internal fun EnvelopeFailure.showToast(context: Context, callback: () -> Unit = {}) {
    if (failureType == Envelope.FailureType.INSPECTION) {
        return
    }
    // Unlike the Activity overload, this one does no liveness check before showing the toast.
    context.showToast(this@showToast.toMessage, callback = callback)
}
