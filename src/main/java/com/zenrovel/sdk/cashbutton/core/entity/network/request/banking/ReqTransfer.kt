/*
 * Builds the body for a bank transfer request from the target account's bank code, number and
 * holder name, the two amounts won and cash, and the current app and user IDs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.banking

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

internal class ReqTransfer(
    private val bankCode: String,
    private val accountNumber: String,
    private val accountName: String,
    private val won: Int,
    private val cash: Int
) : IEnvelopeReuqest {
    /**
     * won and cash go into the map as Int values rather than strings, unlike the ID fields around
     * them.
     */
    override val bodyArgs: HashMap<String, Any>
        get() = hashMapOf(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID,
            "bankCode" to bankCode,
            "accountNumber" to accountNumber,
            "accountName" to accountName,
            "won" to won,
            "cash" to cash
        )
}
