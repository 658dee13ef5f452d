/*
 * Runs when the cash button's bottom sheet becomes expanded. It logs the event, shows the
 * background action layer, resumes the linear banner and requests a mediation ad. It then starts
 * the guide, attendance, bubble-tip and agreement prompts. Only on an expansion while clickState
 * is HIDDEN does it start cash acquisition, whose callback picks between app popups and popup ads.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.view.View
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.common.PopupDialogHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class BottomSheetExpandedHandler(private val sheet: CashButtonLayout.BehaviorBottomSheet) : () -> Unit {
    override fun invoke() {
        LogTracer.i(message = BottomSheetExpandedLog)
        sheet.cashButtonLayout.binding.avtCpBaseViewBackgroundActionLayer.visibility = View.VISIBLE
        sheet.cashButtonLayout.binding.avtCpBaseLinearBanner.onResume()
        NotifyHelper.showGuidePopup(activity = sheet.cashButtonLayout.activity)
        AttendanceMissionHelper.action(activity = sheet.cashButtonLayout.activity)
        sheet.cashButtonLayout.showDashBoardBubbleTips()
        sheet.cashButtonLayout.deviceInfoAgreementToast()
        sheet.cashButtonLayout.binding.avtCpBaseMediationBanner.requestAD()
        // Checking HIDDEN and at once switching to EXPANDED means acquisition is skipped on any
        // further expansion while clickState stays EXPANDED.
        if (sheet.cashButtonLayout.clickState == CashButtonLayout.State.HIDDEN) {
            sheet.cashButtonLayout.clickState = CashButtonLayout.State.EXPANDED
            sheet.cashButtonLayout.actionCashAcquire {
                // App popups take priority, and the callback's argument is used only for popup
                // ads.
                if (PopupDialogHelper.hasAppPopups) {
                    PopupDialogHelper.requestPopups(activity = sheet.cashButtonLayout.activity)
                } else {
                    sheet.cashButtonLayout.binding.avtCpBasePopupAdsView.requestPopupAds(it)
                }
            }
        }
    }
}
