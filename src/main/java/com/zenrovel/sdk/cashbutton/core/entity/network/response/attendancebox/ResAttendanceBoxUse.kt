/*
 * Reads the reward text returned for using the attendance box; it is empty until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResAttendanceBoxUse : EnvelopeSuccess() {
    var rewardText: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResAttendanceBoxUse.rewardText = toStringValue("rewardText")
        }
    }
}
