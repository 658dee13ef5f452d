/*
 * Wraps a deferred call to CashButtonLayout.requestLoginFlow with a captured activity and
 * callback, so it can be passed as a function.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonCallback

internal class LoginFlowRequest(private val activity: Activity, private val callback: ICashButtonCallback) : () -> Unit {
    override fun invoke() {
        CashButtonLayout.requestLoginFlow(activity, callback)
    }
}
