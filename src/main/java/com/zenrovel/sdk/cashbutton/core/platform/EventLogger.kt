/*
 * Sends a fire-and-forget screen-open log through ApiLog.postLog, using the screen class's simple
 * name as the event key.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiLog

/**
 * Reports which SDK screen was opened (POST /log/event, keyed by the class name).
 */
internal object EventLogger {

    fun sendEvent(screen: Class<*>) {
        ApiLog.postLog(eventKey = screen.simpleName, response = object : IEnvelopeCallback<ResVoid> {
            // Success needs no handling, and a failure is only logged, so a lost event is never
            // retried or shown to the user.
            override fun onSuccess(success: ResVoid) {}
            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.e { "EventLogger -> sendEvent -> ${screen.simpleName} -> ${failure.rawValue}" }
            }
        })
    }
}
