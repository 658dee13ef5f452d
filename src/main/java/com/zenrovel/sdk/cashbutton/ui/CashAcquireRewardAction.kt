/*
 * Runs once a reward has been acquired. It bumps the empty-coin tips counter and sends the custom
 * button event. It then verifies the account for ACQUIRE_CASH, and only after that passes the
 * task's value to the callback held by CashAcquireCashActionListener.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal class CashAcquireRewardAction(private val parent: CashAcquireRewardTask): () -> Unit {
    override fun invoke() {
        PrefRepository.Tips.showDashBoardEmptyCoinTipsCount++
        AppDataStore.Cash + 1
        // parent.parent.parent.parent walks from the task to the reward listener, then to the cash
        // action listener, then to the CashButtonLayout that owns the activity.
        parent.parent.parent.parent.sendCustomButtonEvent()
        VerifyAccountLinkHelper.verifyAccount(parent.parent.parent.parent.activity, VerifyAccountActionType.ACQUIRE_CASH) {
            // The callback runs only inside the verifyAccount completion lambda, so the value
            // arrives after verification and not right away.
            parent.parent.parent.callback.invoke(parent.value)
        }
    }
}
