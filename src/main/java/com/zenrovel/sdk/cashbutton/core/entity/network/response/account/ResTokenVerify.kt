/*
 * Parses a token-verification response body as a JSON object and keeps its userID. userID is
 * lateinit, so reading it before makeBody runs throws.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResTokenVerify : EnvelopeSuccess() {
    lateinit var userID: String
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).let {
            this.userID = it.toStringValue("userID")
        }
    }
}
