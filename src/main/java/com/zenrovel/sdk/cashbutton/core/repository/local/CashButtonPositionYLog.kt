/*
 * On invoke, builds log text for a new Y position, with the Float appended as text.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

internal class CashButtonPositionYLog(
    private val value: Float
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("OverlayButton: setPositionY ")
            append(value)
        }
    }
}
