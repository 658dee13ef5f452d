/*
 * Takes a boolean result, ignores its value, and starts the cash action on the layout's base cash
 * button view with a reward listener chained back to this object.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class CashAcquireCashActionListener(val parent: CashButtonLayout, val callback: (Int) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        parent.binding.avtCpBaseCashButtonView.cashAction(CashAcquireRewardListener(this))
    }
}
