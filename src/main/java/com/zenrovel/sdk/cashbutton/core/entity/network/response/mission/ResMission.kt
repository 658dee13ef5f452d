/*
 * Reads a mission's id, its two flags and an integer reward from a success body. Every property
 * keeps its starting value until makeBody runs, and only makeBody can change it.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.mission

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResMission : EnvelopeSuccess() {
    var missionID: String = ""
        private set
    var isComplete: Boolean = false
        private set
    var hasPopup: Boolean = false
        private set
    var reward: Int = 0
        private set

    /**
     * Each field is read by its own key, so a missing or reordered field does not shift the
     * others. The reward is kept as the integer received.
     */
    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResMission.missionID = toStringValue("missionID")
            this@ResMission.isComplete = toBooleanValue("isComplete")
            this@ResMission.hasPopup = toBooleanValue("hasPopup")
            this@ResMission.reward = toIntValue("reward")
        }
    }
}
