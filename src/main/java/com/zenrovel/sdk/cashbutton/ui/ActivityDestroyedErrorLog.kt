/*
 * Builds, when invoked, a log line with the held exception's message for the destroy callback.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class ActivityDestroyedErrorLog(private val e: Exception) : () -> String {
    override fun invoke(): String = "ActivityEventCallbacks -> onDestroyed -> Exception { ${e.message} }"
}
