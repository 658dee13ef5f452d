package com.zenrovel.sdk.cashbutton

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

/** Receives the cash button once CashButtonLayout.init has set it up over the activity. */
interface ICashButtonCallback {
    fun onSuccess(view: CashButtonLayout)
}
