package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.client.ResEvent
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiClient {
    /**
     * Fetches events for the current app and user with bearer auth. The reply reaches the caller
     * only through the callback, as ResEvent.
     */
    fun getEvent(response: IEnvelopeCallback<ResEvent>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/client/event",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID()
            )
        ).enqueue(
            responseClass = ResEvent::class.java,
            callback = response
        )
    }
}
