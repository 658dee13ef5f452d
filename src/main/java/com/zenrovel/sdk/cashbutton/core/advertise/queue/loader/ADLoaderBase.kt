package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader

import android.app.Activity
import com.igaworks.ssp.SSPErrorCode
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * One full-screen ad of the SSP unit placementID. The SSP SDK is not served: its stand-in has no
 * ads, so requestAD answers onFailed with its "no ad" error and show() has nothing to show.
 */
internal abstract class ADLoaderBase(
    protected val activity: Activity,
    protected val placementID: String,
    protected val adCallback: IADLoaderCallback
) {
    open fun requestAD() {
        LogTracer.i { "${javaClass.simpleName} -> requestAD -> $placementID -> no ad" }
        adCallback.onFailed(SSPErrorCode(SSPErrorCode.NO_AD).errorCode)
    }

    open fun show() {}
    open fun release() {}
    open fun onPause() {}
    open fun onResume() {}
}
