/*
 * Parses a success body holding one integer, cash, into a property that only makeBody writes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResCashUse : EnvelopeSuccess() {
    /**
     * Starts at 0 and keeps that value if makeBody is never called.
     */
    var cash: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResCashUse.cash = toIntValue("cash")
        }
    }
}
