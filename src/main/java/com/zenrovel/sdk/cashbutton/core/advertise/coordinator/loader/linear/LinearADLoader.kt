package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear

import android.content.Context
import com.igaworks.ssp.SSPErrorCode
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.LinearADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.common.SSPNetworkHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * A banner of the SSP unit placementID. The SSP SDK is not served: its stand-in has no ads, so
 * every request ends in onLoadFailed with its "no ad" error.
 */
internal class LinearADLoader(
    private val context: Context,
    private val placementID: String,
    private val placementType: LinearADCoordinator.PlacementType,
    private val callback: ILinearADCallback
) : AdvertiseLoader {

    private var loaded = false

    fun isLoaded() = loaded

    override fun requestAD() {
        val error = SSPErrorCode(SSPErrorCode.NO_AD)
        LogTracer.i { "LinearADLoader -> ${placementType.name} ($placementID) -> ${error.errorCode}" }
        callback.onLoadFailed(SSPNetworkHelper.isBlocked(error))
    }

    override fun release() {
        loaded = false
    }

    override fun onPause() {}
    override fun onResume() {}
}
