/*
 * Reads ticketCount and needAgeVerification from a success body into properties that only makeBody
 * can set.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResTicket : EnvelopeSuccess() {
    var ticketCount: Int = 0
        private set
    /**
     * Starts false and keeps that value until makeBody reads the body's flag.
     */
    var needAgeVerification: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResTicket.ticketCount = toIntValue("ticketCount")
            this@ResTicket.needAgeVerification = toBooleanValue("needAgeVerification")
        }
    }
}
