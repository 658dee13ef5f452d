/*
 * Reads a single string, eventID, from a success body into a property that only makeBody sets.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.client

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResEvent : EnvelopeSuccess() {
    /**
     * Empty until makeBody assigns the body's eventID value.
     */
    var eventID: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResEvent.eventID = toStringValue("eventID")
        }
    }
}
