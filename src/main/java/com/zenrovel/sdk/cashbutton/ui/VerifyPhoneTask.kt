/*
 * Builds a dialog through MessageDialogHelper.determine with the phone-verification message and
 * shows it. The supplied action starts VerifyPhoneNumberActivity from the same activity. As a
 * Runnable, it can be posted to run later.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.ui.account.verify.VerifyPhoneNumberActivity

internal class VerifyPhoneTask(private val flower: CashButtonLayout.MainFlower) : Runnable {
    override fun run() {
        MessageDialogHelper.determine(flower.cashButtonLayout.activity, R.string.zenrovel_string_message_need_phone_verification, {
            VerifyPhoneNumberActivity.start(flower.cashButtonLayout.activity)
        }).show()
    }
}
