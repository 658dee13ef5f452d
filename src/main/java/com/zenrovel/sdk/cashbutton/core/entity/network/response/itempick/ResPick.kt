/*
 * Reads a single result string from a success body into a property that only makeBody writes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResPick : EnvelopeSuccess() {
    /**
     * Empty until makeBody runs, and kept as the raw text sent by the server.
     */
    var result: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResPick.result = toStringValue("result")
        }
    }
}
