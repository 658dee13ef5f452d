/*
 * Zero-argument callback that runs the reward inquiry flow on the listener's activity for the
 * listener's entity.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

internal class InquiryAction(
    private val listener: InquiryClickListener
) : () -> Unit {
    override fun invoke() {
        this@InquiryAction.listener.activity.executeRewardInquiry(entity = this@InquiryAction.listener.entity)
    }
}
