/*
 * Reads the rewardText string from a success body into a property that only makeBody can set.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResPopPopBoxUse : EnvelopeSuccess() {
    /**
     * Empty until makeBody runs, and kept as plain text, never parsed further.
     */
    var rewardText: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResPopPopBoxUse.rewardText = toStringValue("rewardText")
        }
    }
}
