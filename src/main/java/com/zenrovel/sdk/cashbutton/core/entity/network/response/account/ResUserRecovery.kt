/*
 * Parses an account recovery response into the email address and recovery code found under the
 * body's email and recoveryCode keys. Both are lateinit and must not be read before makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResUserRecovery : EnvelopeSuccess() {
    lateinit var email: String
        private set
    lateinit var recoveryCode: String
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResUserRecovery.email = toStringValue("email")
            this@ResUserRecovery.recoveryCode = toStringValue("recoveryCode")
        }
    }
}
