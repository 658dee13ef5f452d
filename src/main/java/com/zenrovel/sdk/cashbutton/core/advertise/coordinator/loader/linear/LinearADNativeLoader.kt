/*
 * Answers every requestAD with onLoadFailed(false), meaning not blocked, without contacting any
 * network. The loaded flag starts false and release sets it false again, while pause and resume do
 * nothing.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * A native banner of the rewards SDK unit placementID; an empty unit has no ad.
 */
internal class LinearADNativeLoader(
    private val context: Context,
    private val placementID: String,
    private val callback: ILinearADCallback
) : AdvertiseLoader {

    private var loaded = false

    fun isLoaded() = loaded

    override fun requestAD() {
        LogTracer.i { "LinearADNativeLoader -> $placementID -> no ad" }
        callback.onLoadFailed(false)
    }

    override fun release() {
        loaded = false
    }

    override fun onPause() {}
    override fun onResume() {}
}
