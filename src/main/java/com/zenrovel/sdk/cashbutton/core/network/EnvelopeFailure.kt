/*
 * Carries one failed request's type, server message, status and code; rawValue flattens all four
 * into a single line of text.
 */
package com.zenrovel.sdk.cashbutton.core.network

internal data class EnvelopeFailure(
    val failureType: Envelope.FailureType,
    val serverMessage: String = "",
    val serverStatus: Int,
    val serverCode: String
) {

    val rawValue: String get() {
        return "failureType:${failureType.name}, serverMessage:$serverMessage, serverStatus:$serverStatus, serverCode:$serverCode"
    }
}
