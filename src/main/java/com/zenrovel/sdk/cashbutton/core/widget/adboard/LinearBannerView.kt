/*
 * Keeps one LinearADCoordinator at a time for an in-app banner. The view stays GONE until the
 * coordinator delivers an ad view, which replaces any earlier child, and it goes GONE again on
 * failure. The host forwards onPause, onResume and release to the coordinator.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.ILinearADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.LinearADCoordinator

/**
 * A banner ad row (LinearADCoordinator); it loads when attached and stays hidden without an ad.
 */
class LinearBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var coordinator: LinearADCoordinator? = null

    init {
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching while a coordinator is live keeps the current ad; after release, the next
        // attach requests again.
        if (coordinator == null) requestAD()
    }

    fun requestAD() {
        // The previous coordinator is released before a new one replaces it.
        coordinator?.release()
        coordinator = LinearADCoordinator(context, LinearADCoordinator.PlacementType.INAPP, object : ILinearADCoordinatorCallback {
            override fun oSuccess(view: View) {
                removeAllViews()
                addView(view)
                visibility = VISIBLE
            }

            override fun onFailure(isBlocked: Boolean) {
                visibility = GONE
            }
        }).also { it.requestAD() }
    }

    fun onPause() {
        coordinator?.onPause()
    }

    fun onResume() {
        coordinator?.onResume()
    }

    fun release() {
        coordinator?.release()
        coordinator = null
    }
}
