/*
 * Join step for the phone number. It enables confirm only for 10 or 11 digits and requests a
 * verification code through ApiVerification.postVerification. On success it keeps both the number
 * and the returned verificationID on AccountRegisterActivity, then moves to the code-entry step.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.text.InputType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.ui.account.FormFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity

/** Join, step 1: the phone number the code is sent to (POST /phone/verification). */
class JoinPhoneVerifyFragment : FormFragment() {

    companion object {
        fun createInstance() = JoinPhoneVerifyFragment()
    }

    override val title = "휴대폰 번호를 입력해 주세요"
    override val hint = "01012345678"
    override val inputType = InputType.TYPE_CLASS_PHONE

    /**
     * For example, 01012345678 (11 digits) passes, while 010-1234-5678 fails on the dashes,
     * because trimming removes only outer whitespace.
     */
    override fun isValid(value: String) = value.length in 10..11 && value.all { it.isDigit() }

    override fun onConfirm(value: String) {
        val parentActivity = activity as AccountRegisterActivity
        loadingDialog.show()
        ApiVerification.postVerification(VerificationPurposeType.DEFALUT, value, object : IEnvelopeCallback<ResVerificationCode> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(parentActivity)
            }

            override fun onSuccess(success: ResVerificationCode) {
                loadingDialog.dismiss()
                parentActivity.updatePhoneNumber(value)
                // JoinCompleteFragment reads parentActivity.verificationID for its link request.
                parentActivity.updateVerificationID(success.verificationID)
                parentActivity.moveJoinPhoneVerifyCode(true)
            }
        })
    }
}
