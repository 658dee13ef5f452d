/*
 * Reads one integer, cashTicketCount, from a success body into a property that only makeBody
 * writes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResTicketCount : EnvelopeSuccess() {
    /**
     * Starts at 0 until makeBody assigns the body's value.
     */
    var cashTicketCount: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResTicketCount.cashTicketCount = toIntValue("cashTicketCount")
        }
    }
}
