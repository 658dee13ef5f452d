/*
 * Gives the fixed log text for an uninitialized CashButtonConfig.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object NotInitializedLog : () -> String {
    override fun invoke(): String = "CashButtonLayout -> !CashButtonConfig.isInitialized"
}
