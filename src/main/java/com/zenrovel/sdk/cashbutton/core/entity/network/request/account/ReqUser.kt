/*
 * Builds the body from the app and user IDs plus each profile field that is non-null. The map is
 * rebuilt on every read of bodyArgs, so it carries the current appID and userID at that moment.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

/** A profile change (PUT /user/me): only the given fields are sent. */
internal class ReqUser(
    private val birthYear: String? = null,
    private val email: String? = null,
    private val gender: UserGenderType? = null,
    private val nickname: String? = null
) : IEnvelopeReuqest {
    override val bodyArgs: HashMap<String, Any>
        get() = hashMapOf<String, Any>(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID
        ).apply {
            birthYear?.let { put("birthYear", it) }
            email?.let { put("email", it) }
            // gender is sent as its value property, not as the enum name.
            gender?.let { put("gender", it.value) }
            nickname?.let { put("nickname", it) }
        }
}
