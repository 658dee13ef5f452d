/*
 * Formats the info log line for a successful TicketCondition ticket request, including the raw
 * response value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket

internal fun TicketConditionSuccessLog(ticket: ResTicket) =
    "AppDataStore#TicketCondition -> synchronization -> getTicket -> onSuccess -> ${ticket.rawValue}"
