/*
 * A () -> String message builder for the RvTicketCondition dispatcher check, reporting the current
 * and condition times and whether they differ.
 */
package com.zenrovel.sdk.cashbutton.core

internal class RvTicketDispatchLog(
    private val currentTime: Long,
    private val conditionTime: Long,
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("AppDataStore#RvTicketCondition -> synchronizationFromDispatcher -> { ")
            append("synchronization:")
            // Prints true only when the two times differ: currentTime 7 against conditionTime 7
            // prints false.
            append(this@RvTicketDispatchLog.currentTime != this@RvTicketDispatchLog.conditionTime)
            append(", currentTime:")
            append(this@RvTicketDispatchLog.currentTime)
            append(", conditionTime:")
            append(this@RvTicketDispatchLog.conditionTime)
            append(" }")
        }
    }
}
