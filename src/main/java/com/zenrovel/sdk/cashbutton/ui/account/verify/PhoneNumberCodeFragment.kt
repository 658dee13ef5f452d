/*
 * Takes the six-digit code for the second phone step. Once the server accepts the code, it reloads
 * the profile and closes the verifying activity. The request uses the verification ID held by the
 * hosting VerifyPhoneNumberActivity. The loading dialog stays up from the request until the
 * profile reload returns, so one dialog covers both calls.
 */
package com.zenrovel.sdk.cashbutton.ui.account.verify

import android.text.InputType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.ui.account.FormFragment

/**
 * Phone verification, step 2: the 6-digit code sent to the phone (PUT /phone/verification);
 * the profile is read again so the phone counts as verified.
 */
class PhoneNumberCodeFragment : FormFragment() {

    companion object {
        fun createInstance() = PhoneNumberCodeFragment()
    }

    override val title = "인증번호 6자리를 입력해 주세요"
    override val hint = "000000"
    override val inputType = InputType.TYPE_CLASS_NUMBER
    override val buttonLabel = "확인"

    /**
     * The value must be exactly six characters and each must be a digit: "123456" passes, while
     * "12345" and "12a456" fail.
     */
    override fun isValid(value: String) = value.length == 6 && value.all { it.isDigit() }

    override fun onConfirm(value: String) {
        // The fragment must be hosted by VerifyPhoneNumberActivity, because anywhere else this
        // cast throws ClassCastException. The reference is taken before the request so both
        // callbacks can use it.
        val parentActivity = activity as VerifyPhoneNumberActivity
        loadingDialog.show()
        ApiVerification.putVerification(parentActivity.verificationID, value, object : IEnvelopeCallback<ResVerify> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(parentActivity)
            }

            override fun onSuccess(success: ResVerify) {
                // On success the dialog is dismissed inside this callback, not here, so it also
                // covers the profile reload. Flower.profileUpdate is sent only after the reload,
                // and then the activity closes.
                FlowLogin.requestProfileUpdate {
                    loadingDialog.dismiss()
                    Flower.profileUpdate()
                    parentActivity.closeActivity()
                }
            }
        })
    }
}
