/*
 * A () -> String message builder that reports whether the current and sync times differ, along
 * with both values, for the PopPopBox dispatcher check.
 */
package com.zenrovel.sdk.cashbutton.core

internal class PopPopBoxDispatchLog(
    private val currentTime: Long,
    private val syncTime: Long,
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("AppDataStore#PopPopBox -> synchronizationFromDispatcher -> { ")
            append("synchronization:")
            // Prints true when the two times differ: currentTime 5 against syncTime 4 prints true.
            append(this@PopPopBoxDispatchLog.currentTime != this@PopPopBoxDispatchLog.syncTime)
            append(", currentTime:")
            append(this@PopPopBoxDispatchLog.currentTime)
            append(", syncTime:")
            append(this@PopPopBoxDispatchLog.syncTime)
            append(" }")
        }
    }
}
