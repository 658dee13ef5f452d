/*
 * Builds a log line with fixed SDK version identifiers and the current CashButtonConfig
 * initialization flag.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.CashButtonConfig

internal object InitConfigLog : () -> String {
    override fun invoke(): String = "CashButton#SDK { versionName:1.5.1, versionCode: 45 " +
            "${"CashButtonConfig.isInitialized : "}${CashButtonConfig.isInitialized}}"
}
