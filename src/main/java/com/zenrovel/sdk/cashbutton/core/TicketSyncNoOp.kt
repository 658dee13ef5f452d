/*
 * Returns an empty no-argument lambda for ticket sync callers needing no follow-up.
 */
package com.zenrovel.sdk.cashbutton.core

@Suppress("FunctionName")
internal fun TicketSyncNoOp() = {}
