/*
 * Wraps the two cashbox endpoints. Each builds a bearer-authenticated Envelope whose body holds
 * the configured appID and a user ID, and enqueues it with the caller's callback. Unlike the other
 * request objects, this one reads the user ID from PrefRepository.Account instead of
 * AppConstants.Account. Any change to where the account is stored therefore has to cover this
 * repository too.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object ApiCashBox {

    fun getCashBoxUser(response: IEnvelopeCallback<ResCashBoxUser>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/cashbox/user",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.getUserID()
            )
        ).enqueue(
            dataClass = ResCashBoxUser::class.java,
            response = response
        )
    }

    /**
     * Sends the same body as getCashBoxUser, only as a POST to /cashbox/use with ResCashBoxUse as
     * the data class.
     */
    fun postCashBoxUse(response: IEnvelopeCallback<ResCashBoxUse>) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/cashbox/use",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.getUserID()
            )
        ).enqueue(
            dataClass = ResCashBoxUse::class.java,
            response = response
        )
    }

}
