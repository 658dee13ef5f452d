/*
 * Builds, when invoked, a log line with the current exchange transaction ID, read from
 * AppDataStore when the message is produced.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.AppDataStore

internal object SendExchangeEventLog : () -> String {
    override fun invoke(): String = "CashButtonLayout -> sendExchangeEvent -> AppDataStore.Exchange.exchangeTransactionID : ${AppDataStore.Exchange.exchangeTransactionID}"
}
