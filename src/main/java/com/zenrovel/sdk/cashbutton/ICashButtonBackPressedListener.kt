package com.zenrovel.sdk.cashbutton

/** isSuccess: the cash button had nothing to close, so the host may handle back itself. */
fun interface ICashButtonBackPressedListener {
    fun onBackPressed(isSuccess: Boolean)
}
