/*
 * Reads the pickItemID string from a success body into a property that only makeBody can set.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResPickItem : EnvelopeSuccess() {
    /**
     * Empty until makeBody assigns the value read from the body.
     */
    var pickItemID: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResPickItem.pickItemID = toStringValue("pickItemID")
        }
    }
}
