/*
 * Reads a news article's id, its url and an integer reward from a success body into properties
 * that only makeBody sets.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.news

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResNews : EnvelopeSuccess() {
    var newsID: String = ""
        private set
    var url: String = ""
        private set
    /**
     * Starts at 0 and keeps that value until makeBody reads the body's reward.
     */
    var reward: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResNews.newsID = toStringValue("newsID")
            this@ResNews.url = toStringValue("url")
            this@ResNews.reward = toIntValue("reward")
        }
    }
}
