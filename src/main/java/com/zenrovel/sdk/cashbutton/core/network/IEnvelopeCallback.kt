package com.zenrovel.sdk.cashbutton.core.network

interface IEnvelopeCallback<in T> {
    fun onSuccess(success: T)
    fun onFailure(failure: EnvelopeFailure)
}
