/*
 * Handles the result of an offerwall tab sync request. On success it stores a next-check time and
 * the raw tab JSON in preferences, then runs the caller's callback. On failure it only runs the
 * callback. Both paths log last.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

import org.joda.time.DateTime as b

internal class OfferwallTabSynchronizationCallback(private val callback: () -> Unit) :
    IEnvelopeCallback<ResVoid> {

    override fun onFailure(failure: EnvelopeFailure) {
        this.callback.invoke()
        LogTracer.i { OfferwallTabSyncFailureLog(failure) }
    }

    override fun onSuccess(success: ResVoid) {
        // Before noon the next check is noon today, otherwise midnight tomorrow, as a yyyyMMddHH
        // number; for day D at hour 09 the value is D followed by 12, and at hour 15 it is day D+1
        // followed by 00.
        PrefRepository.OfferWall.conditionTime = when ((b()).toString("HH").toLong() < 12) {
            true -> (b()).toString("yyyyMMdd12").toLong()
            else -> (b()).plusDays(1).toString("yyyyMMdd00")
                .toLong()
        }
        // The tab JSON is stored before the callback runs, so the callback sees it.
        PrefRepository.OfferWall.tabJson = success.rawValue
        this.callback.invoke()
        LogTracer.i { OfferwallTabSyncSuccessLog(success) }
    }
}
