package com.zenrovel.sdk.cashbutton.core.platform

import android.util.Log
import com.zenrovel.sdk.cashbutton.CashButtonConfig

/**
 * The SDK's logger. Messages are built lazily, so nothing is formatted while logging is off
 * (meta-data "zenrovel_log").
 */
internal object LogTracer {

    private const val TAG = CashButtonConfig.NAME

    val logWritable: Boolean get() = CashButtonConfig.appLogging

    fun i(message: () -> String) {
        if (logWritable) Log.i(TAG, message())
    }

    fun e(message: () -> String) {
        if (logWritable) Log.e(TAG, message())
    }
}
