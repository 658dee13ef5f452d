/*
 * Shows a CASHBUTTON popup ad from a PopupADCoordinator over the screen; a tap anywhere on it
 * closes the ad and releases the coordinator.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.IPopupADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator

/**
 * The popup ad of the dashboard, shown after every tenth cash acquired with the button.
 */
internal class PopupAdsView(private val activity: Activity) : FrameLayout(activity) {

    private var coordinator: PopupADCoordinator? = null

    init {
        visibility = GONE
        setOnClickListener { close() }
    }

    fun requestPopupAds(acquiredCash: Int) {
        // Only multiples of ten pass: 20 loads an ad and 23 returns at once; 0 also passes.
        if (acquiredCash % 10 != 0) return
        // Releases any earlier request so only one coordinator is held at a time.
        coordinator?.release()
        coordinator = PopupADCoordinator(activity, PopupADCoordinator.PlacementType.CASHBUTTON, object : IPopupADCoordinatorCallback {
            override fun onSuccess(adView: View, isExcludeNetwork: Boolean) {
                removeAllViews()
                addView(adView)
                visibility = VISIBLE
            }

            override fun onFailure(isBlocked: Boolean) {
                visibility = GONE
            }
        }).also { it.requestAD() }
    }

    fun close() {
        coordinator?.release()
        coordinator = null
        // Removes the ad view so the next success starts from an empty frame.
        removeAllViews()
        visibility = GONE
    }
}
