/*
 * Builds a log line from the stored receivable count and the configured limit. Both values are
 * read each time the lambda is invoked, not when it is defined.
 */
package com.zenrovel.sdk.cashbutton.core

internal val RvTicketSyncReturnLog = {
    buildString {
        append("AppDataStore#RvTicketCondition -> synchronization -> return { ")
        append("receivableCount:")
        append(AppDataStore.RvTicketCondition.receivableCount)
        append(", ")
        append("limitCount: ")
        append(AppConstants.Setting.App.rvTicket.limitCount)
        append(" }")
    }
}
