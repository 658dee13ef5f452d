/*
 * Builds the body for a bank account real-name request from a bank code and an account number,
 * plus the current app and user IDs; each read of bodyArgs creates a new map.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.banking

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

internal class ReqRealName(
    private val bankCode: String,
    private val accountNumber: String
) : IEnvelopeReuqest {
    override val bodyArgs: HashMap<String, Any>
        get() = hashMapOf(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID,
            "bankCode" to bankCode,
            "accountNumber" to accountNumber
        )
}
