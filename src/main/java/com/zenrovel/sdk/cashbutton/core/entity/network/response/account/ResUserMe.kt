/*
 * Parses the current user's profile response into read-only properties: identity, provider,
 * contact details with verification flags, state, group name, the app-specific user record and the
 * personal-data terms. makeBody must run before any lateinit field is read. The nested appUser and
 * terms objects are optional in the body, and the fields they feed keep their earlier value when
 * those objects are missing.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserStateType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item.AppUserEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResUserMe : EnvelopeSuccess() {

    lateinit var userID: String
        private set

    lateinit var providerType: UserProviderType
        private set

    lateinit var providerUserID: String
        private set

    lateinit var email: String
        private set

    var emailVerified: Boolean = false
        private set

    lateinit var phone: String
        private set

    var phoneVerified: Boolean = false
        private set

    var ageVerified: Boolean = false
        private set

    var state: UserStateType = UserStateType.IDLE
        private set

    var userGroupName: String = ""
        private set

    /**
     * The default used when the body has no terms.collectPersonalData object: type 0, agreed, and
     * empty content.
     */
    var terms: TermsEntity = TermsEntity(terms = 0, agree = true, content = "")
        private set

    /**
     * Set only when the body contains an appUser object; otherwise it stays uninitialized, and
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var appUser: AppUserEntity
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResUserMe.userID = toStringValue("userID")
            this@ResUserMe.providerType = UserProviderType.from(toStringValue("provider"))
            this@ResUserMe.providerUserID = toStringValue("providerUserID")
            this@ResUserMe.email = toStringValue("email")
            // The top-level boolean flags pass false as an explicit fallback, while the nested
            // agree flag below relies on the helper's own default.
            this@ResUserMe.emailVerified = toBooleanValue("emailVerified", false)
            this@ResUserMe.phone = toStringValue("phone")
            this@ResUserMe.phoneVerified = toBooleanValue("phoneVerified", false)
            this@ResUserMe.ageVerified = toBooleanValue("ageVerified", false)
            // state and userGroupName are reassigned on every parse, so their initial values
            // matter only before makeBody runs.
            this@ResUserMe.state = UserStateType.from(toIntValue("state"))
            this@ResUserMe.userGroupName = toStringValue("userGroupName")
            val tmpObject = toJSONObjectValue("appUser")
            if (tmpObject != null) {
                this@ResUserMe.appUser = AppUserEntity(
                    appID = tmpObject.toStringValue("appID"),
                    appNickname = tmpObject.toStringValue("nickname"),
                    gender = UserGenderType.from(tmpObject.toStringValue("gender")),
                    birthDate = tmpObject.toStringValue("birthDate"),
                    state = UserStateType.from(tmpObject.toIntValue("state")),
                    inviteCode = tmpObject.toStringValue("inviteCode")
                )
            }
            val tmpTerms = toJSONObjectValue("terms")
            if (tmpTerms != null) {
                // Only the collectPersonalData entry inside terms is read; if that entry is
                // absent, the default TermsEntity stays in place.
                val tmpTermPersonalInfo = tmpTerms.toJSONObjectValue("collectPersonalData")
                if (tmpTermPersonalInfo != null) {
                    this@ResUserMe.terms = TermsEntity(
                        terms = tmpTermPersonalInfo.toIntValue("type"),
                        agree = tmpTermPersonalInfo.toBooleanValue("agree"),
                        content = tmpTermPersonalInfo.toStringValue("content")
                    )
                }
            }
        }
    }
}
