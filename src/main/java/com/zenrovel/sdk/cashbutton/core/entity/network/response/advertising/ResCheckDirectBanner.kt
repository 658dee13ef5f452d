/*
 * Parses whether a direct banner gives a reward and how much; the fields keep false and 0 until
 * makeBody sets them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResCheckDirectBanner : EnvelopeSuccess() {
    var rewardable: Boolean = false
        private set
    var reward: Int = 0
        private set

    /**
     * The this@ label targets the class fields, because inside run the receiver is the JSONObject.
     */
    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResCheckDirectBanner.rewardable = toBooleanValue("rewardable")
            this@ResCheckDirectBanner.reward = toIntValue("reward")
        }
    }
}
