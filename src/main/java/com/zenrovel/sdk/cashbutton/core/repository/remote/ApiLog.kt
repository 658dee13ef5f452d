/*
 * Sends client diagnostics to the log endpoints: postCrash reports a failure message with its
 * stack trace, and postLog reports a named event with its parameters. Each method builds one POST
 * Envelope whose body carries the app ID from CashButtonConfig and the user ID from
 * PrefRepository.Account. It then enqueues that Envelope with ResVoid as the response class, so
 * callers learn the outcome only through their callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import org.json.JSONObject

internal object ApiLog {

    /**
     * Uses BASIC authorization, unlike postLog, which uses BEARER. message and stackTrace are put
     * into the body as given, with no trimming or length check.
     */
    fun postCrash(
        message: String,
        stackTrace: String,
        response: IEnvelopeCallback<in ResVoid>
    ) {
        /*
            로그 전송
            method = post
            uri = /log/crash
            version = 1.0.0
            Basic Authentication
        */
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/log/crash",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.userID,
                "message" to message,
                "stackTrace" to stackTrace
            )
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }

    /**
     * eventParams is flattened with JSONObject.toString(), so the default empty object goes out as
     * the string "{}" rather than as a nested JSON value.
     */
    fun postLog(
        eventKey: String,
        eventParams: JSONObject = JSONObject(),
        response: IEnvelopeCallback<in ResVoid>
    ) {
        /*
            로그 전송
            method = post
            uri = /log/event
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/log/event",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.userID,
                "eventKey" to eventKey,
                "eventParams" to eventParams.toString()
            )
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }
}
