/*
 * Parses a reward CPC ad: its ID, image URL, reward and a time limit in seconds. Each keeps its
 * zero or empty default until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResRewardCpc : EnvelopeSuccess() {
    var cpcID: String = ""
        private set
    var imageUrl: String = ""
        private set
    var reward: Int = 0
        private set
    var limitSeconds: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResRewardCpc.cpcID = toStringValue("cpcID")
            this@ResRewardCpc.imageUrl = toStringValue("imageUrl")
            this@ResRewardCpc.reward = toIntValue("reward")
            // Stored as given; nothing here converts it or checks that it is positive.
            this@ResRewardCpc.limitSeconds = toIntValue("limitSeconds")
        }
    }
}
