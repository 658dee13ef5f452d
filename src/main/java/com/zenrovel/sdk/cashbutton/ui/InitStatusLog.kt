/*
 * Formats a log line showing whether CashButtonConfig is initialized and its current cash button
 * status.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.CashButtonConfig

internal object InitStatusLog : () -> String {
    override fun invoke(): String =
        "CashButton#SDK { isInitialized: ${CashButtonConfig.isInitialized}, cashButtonStatus:${CashButtonConfig.cashButtonStatus} }"
}
