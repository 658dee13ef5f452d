/*
 * Carries out the layout's resume work. It requests the landing-flag service check and schedules
 * popup ads work when the popup is visible. It requests a mediation banner ad when the sheet is
 * expanded, resumes pending dialogs and the overlay button, and sends the custom button event. One
 * try wraps the whole sequence, so any exception is logged and the remaining steps are skipped.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.view.View
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class RegisterActivityResumeAction(val parent: CashButtonLayout): () -> Unit {
    override fun invoke() {
        try {
            Flower.requestServiceCheckLandingFlags()
            val hasPopupAds = parent.binding.avtCpBasePopupAdsView.visibility == View.VISIBLE
            if (hasPopupAds) {
                // The task runs 500 ms later on the popup view's message queue and holds this
                // action.
                parent.binding.avtCpBasePopupAdsView.postDelayed(PopupAdsDelayedTask(this), 500)
            }

            val bottomSheetBehaviorCurrentState = parent.bottomSheetBehavior.state
            if (bottomSheetBehaviorCurrentState == BottomSheetBehavior.STATE_EXPANDED) {
                parent.binding.avtCpBaseMediationBanner.requestAD()
            }

            // The permission dialog reference is cleared from inside its own onResume callback.
            parent.cashPopPermissionDialog?.onResume {
                parent.cashPopPermissionDialog = null
            }
            parent.popPopBoxGuidePopupDialog?.onResume()
            parent.binding.avtCpBaseOverlayButton.onResume()
            parent.sendCustomButtonEvent()
        } catch (e: Exception) {
            LogTracer.e { "ActivityEventCallbacks -> onResumed -> Exception { ${e.message} }" }
        }
    }
}
