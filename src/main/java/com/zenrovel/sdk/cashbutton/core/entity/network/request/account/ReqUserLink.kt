/*
 * Request body of eight fields: appID and userID, read anew on each access to bodyArgs, and the
 * six constructor arguments, which are sent exactly as given.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

/** Turns the guest account into a member (POST /user/link) with the verified phone and the join answers. */
internal class ReqUserLink(
    private val verificationID: String,
    private val nickname: String,
    private val gender: String,
    private val birthYear: String,
    private val email: String,
    private val termsType: Int
) : IEnvelopeReuqest {
    /**
     * gender already arrives as a string and termsType as a number, so no enum is converted here,
     * unlike ReqUser.
     */
    override val bodyArgs: HashMap<String, Any>
        get() = hashMapOf(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID,
            "verificationID" to verificationID,
            "nickname" to nickname,
            "gender" to gender,
            "birthYear" to birthYear,
            "email" to email,
            "termsType" to termsType
        )
}
