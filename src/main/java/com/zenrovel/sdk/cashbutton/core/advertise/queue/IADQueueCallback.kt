/*
 * Queue-level ad events; onOpened and onComplete default to no-ops, so implementers supply only
 * onLoaded and onFailed.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue

import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase

internal interface IADQueueCallback {
    fun onOpened() {}
    fun onLoaded(adLoader: ADLoaderBase)
    /** 9999: the SSP blocked this user. */
    fun onFailed(errorCode: Int = 0)
    fun onComplete(completed: Boolean) {}
}
