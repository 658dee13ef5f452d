/*
 * Builds the SDK's message dialogs on MessageDialog, each set with cancelable(false) and a
 * message. Every button goes through the private Action wrapper, so dismissing and running the
 * action happen the same way everywhere. The Int overloads turn the resource id into text through
 * the activity, then delegate to the String versions, which are the only ones that assemble a
 * dialog. Each helper returns the built MessageDialog to its caller.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.content.DialogInterface
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

/** The same helper under the name some screens use. */
internal typealias MessageHelper = MessageDialogHelper

/**
 * The SDK's two message dialogs: confirm (one button) and determine (two buttons). Each button
 * closes the dialog, then runs its action.
 */
internal object MessageDialogHelper {

    /**
     * Adapts a plain lambda to MessageDialog.IDialogEvent; each button gets its own instance, so
     * positive and negative actions never share state.
     */
    private class Action(private val action: () -> Unit) : MessageDialog.IDialogEvent {
        override fun onCallback(di: DialogInterface) {
            // Dismissing first means the dialog is already closed if the action throws.
            di.dismiss()
            action()
        }
    }

    /**
     * With the default empty lambda, the button only closes the dialog.
     */
    fun confirm(activity: Activity, message: String, confirm: () -> Unit = {}): MessageDialog =
        MessageDialog.create(activity).cancelable(false).message(message)
            .positive(true, R.string.zenrovel_string_button_confirm, Action(confirm))

    /**
     * activity.getString throws Resources.NotFoundException for an unknown id, before any dialog
     * is built.
     */
    fun confirm(activity: Activity, message: Int, confirm: () -> Unit = {}): MessageDialog =
        confirm(activity, activity.getString(message), confirm)

    /**
     * Labels default to the confirm and cancel strings, and both callbacks default to no-ops, so
     * an omitted action just closes the dialog.
     */
    fun determine(
        activity: Activity,
        message: String,
        labelOfPositive: Int = R.string.zenrovel_string_button_confirm,
        labelOfNegative: Int = R.string.zenrovel_string_button_cancel,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {}
    ): MessageDialog = MessageDialog.create(activity).cancelable(false).message(message)
        .positive(true, labelOfPositive, Action(onPositive))
        .negative(true, labelOfNegative, Action(onNegative))

    fun determine(
        activity: Activity,
        message: Int,
        labelOfPositive: Int = R.string.zenrovel_string_button_confirm,
        labelOfNegative: Int = R.string.zenrovel_string_button_cancel,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {}
    ): MessageDialog = determine(activity, activity.getString(message), labelOfPositive, labelOfNegative, onPositive, onNegative)

    /**
     * Shorthand for default labels and a no-op negative button; the named argument skips the two
     * label parameters.
     */
    fun determine(activity: Activity, message: Int, onPositive: () -> Unit): MessageDialog =
        determine(activity, activity.getString(message), onPositive = onPositive)
}
