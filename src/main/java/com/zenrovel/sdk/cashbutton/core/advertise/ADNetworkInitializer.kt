package com.zenrovel.sdk.cashbutton.core.advertise

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * Sets the ad networks up once, with the app key of the settings. The SSP SDK is not served, so
 * this only records that the networks were set up.
 */
internal object ADNetworkInitializer {

    var isInitialized = false
        private set

    fun initialize(activity: Activity) {
        if (isInitialized || AppConstants.Setting.Advertise.network.igaWorks.appKey.isEmpty()) return
        LogTracer.i { "ADNetworkInitializer -> initialize -> ${activity.javaClass.simpleName}" }
        isInitialized = true
    }
}
