/*
 * Reads one reward amount from the response; it is 0 before makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResOfferWallAvailableReward : EnvelopeSuccess() {
    var reward: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        // Throws JSONException if the text is not a JSON object.
        JSONObject(responseValue).run {
            this@ResOfferWallAvailableReward.reward = toIntValue("reward")
        }
    }
}
