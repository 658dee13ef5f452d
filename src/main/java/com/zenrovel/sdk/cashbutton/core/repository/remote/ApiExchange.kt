package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeListEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeTransferEntity
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiExchange {

    /**
     * Uses BASIC auth and sends only appID, so the list depends on the app and not on any user.
     */
    fun getList(response: IEnvelopeCallback<ResExchangeListEntity>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/shop/exchange/list",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(
            responseClass = ResExchangeListEntity::class.java,
            callback = response
        )
    }

    /**
     * The body holds only the item ID. Unlike the other calls here, no appID or userID is added.
     */
    fun postExchange(
        exchangeItemID: String,
        response: IEnvelopeCallback<ResExchangeTransferEntity>
    ) {
        Envelope(
            requestMethod = Envelope.MethodType.POST,
            requestUrl = "/shop/exchange",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            argsBody = hashMapOf(
                "exchangeItemID" to exchangeItemID
            )
        ).enqueue(
            responseClass = ResExchangeTransferEntity::class.java,
            callback = response
        )
    }

}
