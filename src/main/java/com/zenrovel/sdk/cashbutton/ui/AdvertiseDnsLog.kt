/*
 * Builds a lazy log message with the current private-DNS advertising setting, read fresh on each
 * call.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.AppConstants

internal object AdvertiseDnsLog : () -> String {
    override fun invoke(): String =
        "CashButtonLayout -> actionCashAcquire-> AppDataStore.Advertise.usePrivateDns : ${AppConstants.Setting.Advertise.usePrivateDns}"
}
