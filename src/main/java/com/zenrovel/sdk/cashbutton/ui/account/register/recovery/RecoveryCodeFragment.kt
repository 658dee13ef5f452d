/*
 * Recovery form. The user enters a recovery code of at least six characters, and the fragment logs
 * in with it through ApiAccount.putLoginByRecovery. It adds a link row under the base form that
 * moves to phone verification, and on each start it copies AccountRegisterActivity.recoveryCode
 * into an empty input. After login it stores the token and, once the profile update finishes,
 * resets the recovery state, sends the profile broadcast and closes the activity toward the MORE
 * tab.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.recovery

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.ui.account.FormFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity

/**
 * Recovery: logs in with the recovery code (PUT /user/login, provider recovery), prefilled when
 * the phone verification below it found it.
 */
class RecoveryCodeFragment : FormFragment() {

    companion object {
        fun createInstance() = RecoveryCodeFragment()
    }

    override val title = "복구 코드를 입력해 주세요"
    override val hint = "복구 코드"
    override val buttonLabel = "계정 복구"

    override fun isValid(value: String) = value.length >= 6

    /** Below the form: a user without the code finds it by phone verification. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (super.onCreateView(inflater, container, savedInstanceState) as LinearLayout).apply {
            addView(TextView(context).apply {
                text = "복구 코드를 모르시나요? 휴대폰 번호로 찾기"
                setTextColor(Color.parseColor("#0091EA"))
                setPadding(0, 48, 0, 24)
                setOnClickListener { (activity as AccountRegisterActivity).moveRecoveryPhoneVerify(true) }
            })
        }

    /**
     * onStart runs after onCreateView, so input is already set. A stored code fills the field only
     * while it is empty, so text the user typed is not overwritten.
     */
    override fun onStart() {
        super.onStart()
        val code = (activity as AccountRegisterActivity).recoveryCode
        if (code.isNotEmpty() && input.text.isEmpty()) input.setText(code)
    }

    override fun onConfirm(value: String) {
        val parentActivity = activity as AccountRegisterActivity
        loadingDialog.show()
        ApiAccount.putLoginByRecovery(value, object : IEnvelopeCallback<ResUserLogin> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(parentActivity)
            }

            override fun onSuccess(success: ResUserLogin) {
                // On this path, unlike the failure path, the loading dialog stays up until the
                // profile update callback runs.
                PrefRepository.Account.accessToken = success.accessToken
                FlowLogin.requestProfileUpdate {
                    loadingDialog.dismiss()
                    // The recovery state is reset before the broadcast and the close, so the
                    // screen is finished once the login completes.
                    parentActivity.resetRecovery()
                    Flower.profileUpdate()
                    parentActivity.closeActivity(BottomTabMenuType.MORE)
                }
            }
        })
    }
}
