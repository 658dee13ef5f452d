/*
 * Turns the notices array of a success body into a list of pairs. Each element contributes only
 * its noticeID and title; any other fields are ignored.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The notices: (noticeID, title) pairs. */
internal class ResNoticeList : EnvelopeSuccess() {
    var notices: MutableList<Pair<String, String>> = mutableListOf()
        /**
         * Appended to in array order without being cleared first.
         */
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("notices").let { rows ->
            for (index in 0 until rows.length()) {
                val row = rows.getJSONObject(index)
                // In each Pair, first holds noticeID and second holds title.
                notices.add(Pair(row.toStringValue("noticeID"), row.toStringValue("title")))
            }
        }
    }
}
