/*
 * Last join step. As soon as its view exists, it builds a ReqUserLink from the answers kept on
 * AccountRegisterActivity plus the stored terms type, and posts it through ApiAccount.postLink. A
 * failure shows the error dialog, and dismissing that dialog returns to the lobby. A success
 * stores the new access token, and only after the profile update finishes are the SIGN_UP
 * broadcast sent, the message changed and the activity closed toward the MORE tab.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUserLink
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLink
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity

/**
 * Join, last step: links the guest account to the verified phone with the answers
 * (POST /user/link), keeps the new token and profile, and tells the SDK screens (SIGN_UP).
 */
class JoinCompleteFragment : Fragment() {

    companion object {
        fun createInstance() = JoinCompleteFragment()
    }

    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        message = TextView(inflater.context).apply {
            textSize = 18f
            setPadding(48, 48, 48, 48)
            text = "가입하는 중..."
        }
        return message
    }

    /**
     * The request starts here, after onCreateView has set message, so both callbacks can write to
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity as AccountRegisterActivity
        val request = ReqUserLink(
            verificationID = parentActivity.verificationID,
            nickname = parentActivity.nickname,
            gender = parentActivity.genderType.value,
            birthYear = parentActivity.birthYear,
            email = parentActivity.email,
            termsType = PrefRepository.Account.termsType
        )
        ApiAccount.postLink(request, object : IEnvelopeCallback<ResUserLink> {
            override fun onFailure(failure: EnvelopeFailure) {
                // moveLobby is called with false when the error dialog is dismissed.
                failure.showDialog(parentActivity) { parentActivity.moveLobby(false) }
            }

            override fun onSuccess(success: ResUserLink) {
                // The token is saved first. The broadcast, the message and the close all wait for
                // the profile update callback.
                PrefRepository.Account.accessToken = success.accessToken
                FlowLogin.requestProfileUpdate {
                    Flower.send(Flower.ACTION_NAME_SIGN_UP)
                    message.text = "가입이 완료되었어요"
                    parentActivity.closeActivity(BottomTabMenuType.MORE)
                }
            }
        })
    }
}
