/*
 * Receives the target value once a smooth progress animation ends.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress

internal interface IProgressCallback {
    fun onCompleted(value: Float)
}
