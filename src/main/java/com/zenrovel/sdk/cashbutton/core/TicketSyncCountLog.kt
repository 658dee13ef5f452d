/*
 * A lambda that returns a fixed log line for the ticket count sync path.
 */
package com.zenrovel.sdk.cashbutton.core

internal val TicketSyncCountLog = {
    "AppDataStore#Ticket -> synchronization -> getTicketCount -> !PrefRepository.Ticket.use"
}
