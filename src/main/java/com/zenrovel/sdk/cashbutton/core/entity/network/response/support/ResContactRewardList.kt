/*
 * Turns the contacts array of a success body into a list of RewardInquiryParcel, one per element,
 * copying three strings and an integer state from each element.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.entity.parcel.RewardInquiryParcel
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The user's reward inquiries. */
internal class ResContactRewardList : EnvelopeSuccess() {
    var contacts: MutableList<RewardInquiryParcel> = mutableListOf()
        /**
         * Appended to in array order; makeBody does not clear it first, so a second call adds the
         * rows again.
         */
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("contacts").let { rows ->
            for (index in 0 until rows.length()) {
                val row = rows.getJSONObject(index)
                // The RewardInquiryParcel constructor is called by position, so advertiseID,
                // contactID, title and state must stay in the order of its parameters.
                contacts.add(RewardInquiryParcel(row.toStringValue("advertiseID"), row.toStringValue("contactID"), row.toStringValue("title"), row.toIntValue("state")))
            }
        }
    }
}
