package com.zenrovel.sdk.cashbutton.ui

/**
 * Runs the reward action on the UI thread for one acquired value.
 */
internal class CashAcquireRewardTask(val parent: CashAcquireRewardListener, val value: Int) : Runnable {
    override fun run() {
        CashAcquireRewardAction(this).invoke()
    }
}
