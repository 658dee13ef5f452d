/*
 * Moves non-negative reward values onto the UI thread as a CashAcquireRewardTask and drops
 * negative values without any callback.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class CashAcquireRewardListener(val parent: CashAcquireCashActionListener) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value >= 0) {
            parent.parent.activity.runOnUiThread(CashAcquireRewardTask(this, value))
        }
    }
}
