/*
 * Events ADLoaderBase sends; its requestAD calls only onFailed, with the no-ad code.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader

internal interface IADLoaderCallback {
    fun onLoaded()
    fun onOpened()
    fun onClosed(completed: Boolean)
    fun onFailed(errorCode: Int)
}
