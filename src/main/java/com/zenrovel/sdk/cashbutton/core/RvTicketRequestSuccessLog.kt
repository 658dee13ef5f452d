/*
 * Formats the info log line for a successful RvTicketCondition ticket request, including the raw
 * response value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket

internal fun RvTicketRequestSuccessLog(ticket: ResTicket) =
    "AppDataStore#RvTicketCondition -> synchronization -> getTicket -> onSuccess -> ${ticket.rawValue}"
