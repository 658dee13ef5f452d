/*
 * Reacts to the result of the cash button inspection check. Both cash button views refresh their
 * state first, then an error ends the handling with a log. Non-guest users without a verified
 * phone are sent to phone verification. Otherwise the bottom sheet state picks the step: a hidden
 * sheet is opened, and an expanded sheet starts cash acquisition whose result goes to the popup
 * ads view.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView
import com.zenrovel.sdk.cashbutton.core.widget.OverlayCashButtonLayout
import com.zenrovel.sdk.cashbutton.ui.account.verify.VerifyPhoneNumberActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.joda.time.DateTime

internal class CashButtonActionInspectionListener(private val parent: CashButtonLayout) : (Boolean) -> Unit {
    override fun invoke(hasError: Boolean) {
        // The base view and the view inside the overlay are refreshed before the error check, so
        // they update even when the check failed.
        parent.binding.avtCpBaseCashButtonView.updateButtonState()
        parent.binding.avtCpBaseOverlayButton.findViewById<CashButtonView>(R.id.avt_cp_base_overlay_cashButtonView).updateButtonState()
        if (hasError) {
            LogTracer.i { "CashButtonInspectionView -> hasErrorCashCheck! -> $hasError" }
            return
        }

        val userProviderType = PrefRepository.Account.providerType
        val isNotVerifiedPhoneNo = PrefRepository.Account.phoneNumberVerified.not()
        // GUEST users skip the phone check. Other users return here after the verification screen
        // starts, and the sheet is left unchanged.
        if (userProviderType != UserProviderType.GUEST && isNotVerifiedPhoneNo) {
            VerifyPhoneNumberActivity.start(parent.activity)
            parent.binding.avtCpBaseOverlayButton.show()
            return
        }
        when (parent.bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                parent.setCashUpButton()
                parent.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                parent.binding.avtCpBaseOverlayButton.hide()

                // The first-show time is stored only once, and later openings keep it because the
                // value is no longer empty.
                if (PrefRepository.DashBoard.firstShowDay.isEmpty()) {
                    PrefRepository.DashBoard.firstShowDay = DateTime().toString()
                }
                // clickState records the state the sheet had when clicked, HIDDEN here, and not
                // the EXPANDED state just set.
                parent.clickState = CashButtonLayout.State.HIDDEN
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                parent.clickState = CashButtonLayout.State.EXPANDED
                // Cash is acquired only when the sheet is already expanded, so the first click
                // from hidden only opens the sheet.
                parent.actionCashAcquire { requestAcquireCash ->
                    parent.binding.avtCpBasePopupAdsView.requestPopupAds(requestAcquireCash)
                }
            }
            else -> {
                // nothing action
            }
        }
    }
}
