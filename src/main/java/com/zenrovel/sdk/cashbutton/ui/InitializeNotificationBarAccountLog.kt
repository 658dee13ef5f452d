/*
 * Builds, each time it is invoked, a log line with the current hasAllowNotificationBar account
 * preference, so the value is read when the message is produced.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object InitializeNotificationBarAccountLog : () -> String {
    override fun invoke(): String = "CashButtonLayout -> initializeNotificationBar() -> PrefRepository.Account.hasAllowNotificationBar : ${PrefRepository.Account.hasAllowNotificationBar}"
}
