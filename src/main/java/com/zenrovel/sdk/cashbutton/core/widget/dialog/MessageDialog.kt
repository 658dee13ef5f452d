/*
 * Collects a message and up to two buttons on one AlertDialog.Builder through setters that each
 * return this same MessageDialog, so calls chain from create to show; nothing is built until show
 * runs.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A message with up to two buttons; each button hands the dialog to its IDialogEvent.
 */
internal class MessageDialog private constructor(private val activity: Activity) {

    interface IDialogEvent {
        fun onCallback(di: DialogInterface)
    }

    companion object {
        fun create(activity: Activity) = MessageDialog(activity)
    }

    private val builder = AlertDialog.Builder(activity)

    fun cancelable(cancelable: Boolean): MessageDialog = apply { builder.setCancelable(cancelable) }

    fun message(message: String): MessageDialog = apply { builder.setMessage(message) }

    fun message(message: Int): MessageDialog = apply { builder.setMessage(message) }

    /**
     * With visible false the button is never added, so a caller can keep one chain and drop the
     * button by a flag.
     */
    fun positive(visible: Boolean = true, title: Int, listener: IDialogEvent): MessageDialog = apply {
        if (visible) builder.setPositiveButton(title) { di, _ -> listener.onCallback(di) }
    }

    fun negative(visible: Boolean = true, title: Int, listener: IDialogEvent): MessageDialog = apply {
        if (visible) builder.setNegativeButton(title) { di, _ -> listener.onCallback(di) }
    }

    /**
     * The created dialog is returned even when the activity is finishing and it was never shown.
     */
    fun show(): AlertDialog = builder.create().also {
        if (!activity.isFinishing) it.show()
    }
}
