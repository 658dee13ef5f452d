/*
 * Applies a PopPopBox user response to AppDataStore.PopPopBox and to the account age-verification
 * flag, then runs the caller's callback. A failure only runs the callback and logs the error.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class PopPopBoxSyncCallback(private val callback: () -> Unit) :
    IEnvelopeCallback<ResPopPopBoxUser> {

    override fun onFailure(failure: EnvelopeFailure) {
        callback.invoke()
        LogTracer.e { PopPopBoxSyncFailureLog(failure) }
    }

    override fun onSuccess(success: ResPopPopBoxUser) {
        // The short success summary is logged at error level before any state changes, and the raw
        // body is logged at info level last.
        LogTracer.e { PopPopBoxSyncSuccessLog(success) }
        with(AppDataStore.PopPopBox) {
            isAvailable = success.isAvailable
            isFirst = success.isFirst
            showInterstitial = success.showInterstitial
            AppConstants.Account.needAgeVerification = success.needAgeVerification
            // Runs after all four fields are written but before setTimeChecker, so the callback
            // sees the new values.
            callback.invoke()
            setTimeChecker()
            LogTracer.i { PopPopBoxSyncRawLog(success) }
        }
    }
}
