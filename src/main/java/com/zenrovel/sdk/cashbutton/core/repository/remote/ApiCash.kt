/*
 * Wraps the cash endpoints as one-call helpers. Each method builds an Envelope with the HTTP
 * method, path, API version and bearer auth, then fills a body map. It hands the response class
 * and the caller's callback to enqueue, so results reach the caller only through that callback and
 * no method returns a value. Most bodies carry the configured appID and the user ID read from
 * AppConstants.Account at call time, while getHistory takes its whole body from the request
 * entity. The object keeps no state of its own, so the calls carry no required order.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ReqCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiCash {

    fun getBalance(response: IEnvelopeCallback<ResCashBalance>) {
        // The user ID is fetched when the method runs, not cached, so a change of account is
        // picked up by the next request.
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/cash/balance",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID()
            )
        ).enqueue(
            dataClass = ResCashBalance::class.java,
            response = response
        )
    }

    /**
     * Shares the /cash/button path, the body and the ResCoinBalance data class with postButton;
     * the two differ only in using GET here and POST there.
     */
    fun getButton(response: IEnvelopeCallback<ResCoinBalance>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/cash/button",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID()
            )
        ).enqueue(
            dataClass = ResCoinBalance::class.java,
            response = response
        )
    }

    /**
     * Unlike the other calls here, this one sends API version 1.1.0 and adds no appID or userID
     * itself, so whatever ReqCashHistory.bodyArgs holds is the entire body.
     */
    fun getHistory(reqEntity: ReqCashHistory, response: IEnvelopeCallback<ResCashHistory>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/cash/history",
            apiVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = reqEntity.bodyArgs
        ).enqueue(
            dataClass = ResCashHistory::class.java,
            response = response
        )
    }

    /**
     * Same path, body and data class as getButton, sent as a POST instead of a GET.
     */
    fun postButton(response: IEnvelopeCallback<ResCoinBalance>) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/cash/button",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID()
            )
        ).enqueue(
            dataClass = ResCoinBalance::class.java,
            response = response
        )
    }

    fun postUse(
        cash: Int,
        subType: Int,
        description: String,
        response: IEnvelopeCallback<ResCashUse>
    ) {
        // The cash, subType and description arguments are added next to appID and userID with no
        // range or emptiness check, so a zero or negative cash value is sent exactly as given.
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/cash/use",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "cash" to cash,
                "subType" to subType,
                "description" to description
            )
        ).enqueue(
            dataClass = ResCashUse::class.java,
            response = response
        )
    }

}
