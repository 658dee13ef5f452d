/*
 * Fetches client events with one bearer-authenticated GET to /client/event, whose body holds the
 * configured appID and the user ID read at call time; ResEvent is passed as the data class and the
 * result goes only to the callback given to enqueue.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.client.ResEvent
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiClient {
    fun getEvent(response: IEnvelopeCallback<ResEvent>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/client/event",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID()
            )
        ).enqueue(
            dataClass = ResEvent::class.java,
            response = response
        )
    }
}
