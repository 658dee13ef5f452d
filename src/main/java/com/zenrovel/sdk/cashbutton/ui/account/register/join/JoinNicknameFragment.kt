/*
 * Join step for the nickname. It accepts 2 to 10 characters after trimming and asks the server
 * through ApiAccount.getNickname whether the name may be used. Only on success does it store the
 * name and move to the gender step; a failure shows the error dialog and leaves the user on this
 * form.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.ui.account.FormFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity

/** Join: a nickname of 2 to 10 characters that no one else uses (GET /user/nickname). */
class JoinNicknameFragment : FormFragment() {

    companion object {
        fun createInstance() = JoinNicknameFragment()
    }

    override val title = "닉네임을 정해 주세요"
    override val hint = "닉네임 (2~10자)"

    override fun isValid(value: String) = value.length in 2..10

    override fun onConfirm(value: String) {
        val parentActivity = activity as AccountRegisterActivity
        loadingDialog.show()
        // Both callbacks dismiss the loading dialog before doing anything else.
        ApiAccount.getNickname(value, object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(parentActivity)
            }

            override fun onSuccess(success: ResVoid) {
                loadingDialog.dismiss()
                parentActivity.updateNickname(value)
                parentActivity.moveJoinGender(true)
            }
        })
    }
}
