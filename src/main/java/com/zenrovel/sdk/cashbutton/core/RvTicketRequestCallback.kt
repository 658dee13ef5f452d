/*
 * Handles a ticket response for RvTicketCondition. Success computes the receivable count, passes
 * it to the caller and resets the time checker. Failure passes 0. Both paths then call
 * Flower.updatedReceivableBalance.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class RvTicketRequestCallback(private val callback: (Int) -> Unit) :
    IEnvelopeCallback<ResTicket> {

    override fun onFailure(failure: EnvelopeFailure) {
        LogTracer.e { RvTicketRequestFailureLog(failure) }
        // On failure the caller receives 0, and the stored receivableCount is left as it was.
        this.callback.invoke(0)
        Flower.updatedReceivableBalance()
    }

    override fun onSuccess(success: ResTicket) {
        AppConstants.Account.needAgeVerification = success.needAgeVerification
        with(AppDataStore.RvTicketCondition) {
            // The count is the configured limit minus the tickets already held: limit 10 and
            // ticketCount 3 give 7. No lower bound is applied, so ticketCount 12 gives -2.
            receivableCount = AppConstants.Setting.App.rvTicket.limitCount - success.ticketCount
            this@RvTicketRequestCallback.callback.invoke(this.receivableCount)
            setTimeChecker()
            LogTracer.i { RvTicketRequestSuccessLog(success) }
        }
        Flower.updatedReceivableBalance()
    }
}
