package com.zenrovel.sdk.cashbutton.core.network

/**
 * Base of every response entity: EnvelopeTask hands the response body to makeBody and keeps it as
 * rawValue for the logs.
 */
abstract class EnvelopeSuccess {

    var rawValue: String = ""
        internal set

    abstract fun makeBody(responseValue: String)
}
