/*
 * Turns each login-flow outcome into a CashButtonLayout passed to the caller's onSuccess, so
 * failures also yield a layout. The outcomes differ only in constructor arguments: success asks
 * for start tasks, ERROR and FORBIDDEN pass false, and INSPECTION uses the defaults.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class LoginFlowCallback(
    private val cashButtonCallback: ICashButtonCallback,
    private val activity: Activity,
) : FlowLogin.IFlowCallback {
    override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) {
        when (failureType) {
            FlowLogin.FlowLoginFailureType.ERROR -> cashButtonCallback.onSuccess(CashButtonLayout(activity, false))
            FlowLogin.FlowLoginFailureType.FORBIDDEN -> {
                LogTracer.e(message = ForbiddenLoginLog)
                // FORBIDDEN also logs an error and shows a fixed toast before handing over the
                // layout.
                activity.showToast("\uc11c\ube44\uc2a4\uac00 \ubd88\uac00\ud55c \uc9c0\uc5ed \uc774\uac70\ub098 \uc811\uadfc\uc785\ub2c8\ub2e4.\n\uace0\uac1d\uc13c\ud130\uc5d0 \ubb38\uc758\ud574 \uc8fc\uc138\uc694.")
                cashButtonCallback.onSuccess(CashButtonLayout(activity, false))
            }
            FlowLogin.FlowLoginFailureType.INSPECTION -> cashButtonCallback.onSuccess(CashButtonLayout(activity))
        }
    }

    override fun onSuccess() {
        cashButtonCallback.onSuccess(CashButtonLayout(activity, initStartTasks = true))
    }
}
