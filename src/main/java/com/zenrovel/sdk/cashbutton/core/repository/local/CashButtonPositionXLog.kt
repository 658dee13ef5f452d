/*
 * On invoke, builds log text for a new X position, with the Float appended as text.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

internal class CashButtonPositionXLog(
    private val value: Float
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("OverlayButton: setPositionX ")
            append(value)
        }
    }
}
