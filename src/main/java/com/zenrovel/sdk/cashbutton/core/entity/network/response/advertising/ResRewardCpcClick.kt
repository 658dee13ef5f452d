/*
 * Parses the answer to a reward CPC click: the CPC ID, the landing URL and the reward, each empty
 * or 0 until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResRewardCpcClick : EnvelopeSuccess() {
    var cpcID: String = ""
        private set
    var landingUrl: String = ""
        private set
    var reward: Int = 0
        private set

    /**
     * Throws JSONException if the text is not a JSON object.
     */
    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResRewardCpcClick.cpcID = toStringValue("cpcID")
            this@ResRewardCpcClick.landingUrl = toStringValue("landingUrl")
            this@ResRewardCpcClick.reward = toIntValue("reward")
        }
    }
}
