/*
 * Supplies, when invoked, the fixed log text that marks a call to hide the cash button.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object SetCashButtonHideLog: () -> String {
    override fun invoke() = "CashButtonLayout -> setCashButtonHide()"
}
