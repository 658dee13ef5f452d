/*
 * Wraps the exchange shop endpoints. getList fetches the exchange list, and postExchange posts one
 * exchangeItemID. Each method builds an Envelope and enqueues it with the caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeListEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeTransferEntity
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiExchange {

    /**
     * Uses BASIC rather than bearer auth and sends only appID, so it works without any user ID.
     */
    fun getList(response: IEnvelopeCallback<ResExchangeListEntity>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/shop/exchange/list",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(
            dataClass = ResExchangeListEntity::class.java,
            response = response
        )
    }

    fun postExchange(
        exchangeItemID: String,
        response: IEnvelopeCallback<ResExchangeTransferEntity>
    ) {
        // The body holds only exchangeItemID, with no appID or userID, and the fifth constructor
        // argument is omitted, so it takes its default rather than the null the other calls pass.
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/shop/exchange",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            bodyArgs = hashMapOf(
                "exchangeItemID" to exchangeItemID
            )
        ).enqueue(
            dataClass = ResExchangeTransferEntity::class.java,
            response = response
        )
    }

}
