package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * These calls read the user ID from PrefRepository.Account, while the other objects here use
 * AppConstants.Account.
 */
internal object ApiCashBox {

    fun getCashBoxUser(response: IEnvelopeCallback<ResCashBoxUser>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/cashbox/user",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.getUserID()
            )
        ).enqueue(
            responseClass = ResCashBoxUser::class.java,
            callback = response
        )
    }

    /**
     * Sends the same appID/userID body as getCashBoxUser, but as a POST. The reply is parsed as
     * ResCashBoxUse.
     */
    fun postCashBoxUse(response: IEnvelopeCallback<ResCashBoxUse>) {
        Envelope(
            requestMethod = Envelope.MethodType.POST,
            requestUrl = "/cashbox/use",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.getUserID()
            )
        ).enqueue(
            responseClass = ResCashBoxUse::class.java,
            callback = response
        )
    }

}
