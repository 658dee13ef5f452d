package com.zenrovel.sdk.cashbutton.core.network

/**
 * A request entity: its fields as the call's arguments (query string for GET, JSON body otherwise).
 */
internal interface IEnvelopeReuqest {
    val bodyArgs: HashMap<String, Any>
}
