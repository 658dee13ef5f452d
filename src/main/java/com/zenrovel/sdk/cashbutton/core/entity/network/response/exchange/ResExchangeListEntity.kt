/*
 * Keeps the body's dataString field as raw text. No further parsing of that text happens here.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResExchangeListEntity : EnvelopeSuccess() {
    /**
     * Empty until makeBody runs, and any structure inside the string is left to its readers.
     */
    var dataString: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResExchangeListEntity.dataString = toStringValue("dataString")
        }
    }
}
