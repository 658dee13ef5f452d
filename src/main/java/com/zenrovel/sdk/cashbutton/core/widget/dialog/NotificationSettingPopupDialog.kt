/*
 * Shows a one-button message and reports how it closed through IPopupAction; the report comes from
 * the dismiss listener, so it covers the button and every other way of closing.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A guide popup; its button answers LANDING, closing it any other way DISMISS.
 */
internal class NotificationSettingPopupDialog(private val activity: Activity, private val action: IPopupAction) {

    enum class PopupActionType { LANDING, DISMISS }

    interface IPopupAction {
        fun onAction(actionType: PopupActionType)
    }

    private var dialog: AlertDialog? = null

    fun show() {
        if (activity.isFinishing) return
        // The button's click sets this before the dialog closes itself, so the dismiss listener
        // reads true only after that button.
        var landing = false
        dialog = AlertDialog.Builder(activity)
            .setMessage("알림 설정에서 이 앱의 알림을 허용해 주세요.")
            .setPositiveButton("설정으로 이동") { _, _ -> landing = true }
            .setOnDismissListener { action.onAction(if (landing) PopupActionType.LANDING else PopupActionType.DISMISS) }
            .show()
    }

    /**
     * Closing here also runs the dismiss listener, so the action gets DISMISS unless the button
     * came first; before any show it does nothing.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
