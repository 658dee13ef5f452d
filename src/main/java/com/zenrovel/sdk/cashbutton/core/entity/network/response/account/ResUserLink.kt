/*
 * Parses a user-link response into an access token and a token type, taken from the JSON body's
 * accessToken and tokenType keys. Both are lateinit, so reading either one before makeBody runs
 * throws.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResUserLink : EnvelopeSuccess() {
    lateinit var accessToken: String
        private set
    lateinit var tokenType: String
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResUserLink.accessToken = toStringValue("accessToken")
            this@ResUserLink.tokenType = toStringValue("tokenType")
        }
    }
}
