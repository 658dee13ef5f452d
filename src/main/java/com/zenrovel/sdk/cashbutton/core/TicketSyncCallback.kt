/*
 * Handles a ticket count response. Success stores the cash ticket count in AppDataStore.Ticket,
 * then runs the caller's callback. Failure runs the callback without touching the stored quantity.
 * Each path logs last.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class TicketSyncCallback(private val callback: () -> Unit) :
    IEnvelopeCallback<ResTicketCount> {

    override fun onFailure(failure: EnvelopeFailure) {
        this.callback.invoke()
        LogTracer.e { TicketSyncFailureLog(failure) }
    }

    override fun onSuccess(success: ResTicketCount) {
        // The quantity is written before the callback, so the callback reads the updated value.
        AppDataStore.Ticket.quantity = success.cashTicketCount
        this.callback.invoke()
        LogTracer.i { TicketSyncSuccessLog(success) }
    }
}
