/*
 * Wraps an AlertDialog whose dismiss listener reports each close to IPopupAction: LANDING when the
 * positive button closed it, DISMISS otherwise.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A guide popup; its button answers LANDING, closing it any other way DISMISS.
 */
internal class CashBoxGuidePopupDialog(private val activity: Activity, private val action: IPopupAction) {

    enum class PopupActionType { LANDING, DISMISS }

    interface IPopupAction {
        fun onAction(actionType: PopupActionType)
    }

    private var dialog: AlertDialog? = null

    fun show() {
        // Skips showing the dialog if the activity is finishing, and then reports no action.
        if (activity.isFinishing) return
        var landing = false
        dialog = AlertDialog.Builder(activity)
            .setMessage("캐시박스는 알림바에서 열 수 있어요. 알림바를 켜 주세요.")
            .setPositiveButton("알림 설정") { _, _ -> landing = true }
            .setOnDismissListener { action.onAction(if (landing) PopupActionType.LANDING else PopupActionType.DISMISS) }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
