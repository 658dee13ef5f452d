/*
 * Handles a tap on the cash box. It first dismisses the cash box bubble tip. It registers the cash
 * notify service when both system notifications and the stored notification-bar preference allow
 * it, and shows a toast when system notifications are off. It then always opens the cash box guide
 * popup, and choosing LANDING there opens a notification setting popup whose action is ignored.
 * Both dialogs are kept on the layout so it holds references to them.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.CashBoxGuidePopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.NotificationSettingPopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.tooltip.DashBoardBubbleTips

internal class CashBoxClickAction(private val parent: CashButtonLayout) : () -> Unit {
    override fun invoke() {
        parent.binding.avtCpBaseDashboardBubbletips.dismiss(DashBoardBubbleTips.TipStatus.CASH_BOX)
        val notifyServiceEnable = NotifyHelper.checkNotificationsEnabled(parent.activity)
        val galaxyServiceEnable = PrefRepository.Account.allowNotificationBar

        // Registration needs both flags. If system notifications are on but the preference is off,
        // nothing is registered and no toast appears.
        if (notifyServiceEnable) {
            if (galaxyServiceEnable) {
                parent.registerCashNotifyService()
            }
        } else {
            parent.activity.showToast(R.string.zenrovel_string_cash_box_toast_turn_on_notify_service)
        }

        // The guide popup is created and shown whichever notification branch ran above, and it
        // replaces any earlier reference on the layout.
        parent.cashBoxGuidePopupDialog = CashBoxGuidePopupDialog(parent.activity, object : CashBoxGuidePopupDialog.IPopupAction {
            override fun onAction(actionType: CashBoxGuidePopupDialog.PopupActionType) {
                LogTracer.e { "CashButtonLayout -> CashBoxGuidePopupDialog -> onAction -> $actionType" }
                // Any action type other than LANDING is only logged.
                if (actionType == CashBoxGuidePopupDialog.PopupActionType.LANDING) {
                    parent.notificationSettingPopupDialog = NotificationSettingPopupDialog(parent.activity, object : NotificationSettingPopupDialog.IPopupAction {
                        override fun onAction(actionType: NotificationSettingPopupDialog.PopupActionType) {
                            // nothing action
                        }
                    })
                    parent.notificationSettingPopupDialog?.show()
                }
            }
        })
        parent.cashBoxGuidePopupDialog?.show()
    }
}
