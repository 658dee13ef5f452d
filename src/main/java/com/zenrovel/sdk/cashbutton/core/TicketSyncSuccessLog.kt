/*
 * Formats the info log line for a successful ticket count sync, including the raw response value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount

internal fun TicketSyncSuccessLog(count: ResTicketCount) =
    "AppDataStore#Ticket -> synchronization -> getTicketCount -> onSuccess -> ${count.rawValue}"
