/*
 * Reads one flag, exists, from the response; it stays false until makeBody sets it.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResReferrer : EnvelopeSuccess() {
    var exists: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResReferrer.exists = toBooleanValue("exists")
        }
    }
}
