/*
 * Reads a notice's id, title and content strings from a success body into properties that only
 * makeBody sets.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResNotice : EnvelopeSuccess() {
    var noticeID: String = ""
        private set
    var title: String = ""
        private set
    /**
     * Empty until makeBody runs, and kept as the raw text sent by the server.
     */
    var content: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResNotice.noticeID = toStringValue("noticeID")
            this@ResNotice.title = toStringValue("title")
            this@ResNotice.content = toStringValue("content")
        }
    }
}
