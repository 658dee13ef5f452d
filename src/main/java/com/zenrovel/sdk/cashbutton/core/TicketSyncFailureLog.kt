/*
 * Formats the error log line for a failed ticket count sync, appending the failure's raw value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal fun TicketSyncFailureLog(failure: EnvelopeFailure) =
    "AppDataStore#Ticket -> synchronization -> getTicketCount -> onFailure -> ${failure.rawValue}"
