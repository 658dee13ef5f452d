/*
 * Reads a contact's id and its integer state from a success body into properties that only
 * makeBody sets.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResContactRewardInfo : EnvelopeSuccess() {
    var contactID: String = ""
        private set
    /**
     * Stored as the integer received and not mapped to any enum here. It starts at 0.
     */
    var state: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResContactRewardInfo.contactID = toStringValue("contactID")
            this@ResContactRewardInfo.state = toIntValue("state")
        }
    }
}
