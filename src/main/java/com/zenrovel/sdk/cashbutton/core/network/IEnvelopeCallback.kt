/*
 * Receives either a parsed success or an EnvelopeFailure for one call.
 */
package com.zenrovel.sdk.cashbutton.core.network

internal interface IEnvelopeCallback<in T> {
    fun onSuccess(success: T)
    fun onFailure(failure: EnvelopeFailure)
}
