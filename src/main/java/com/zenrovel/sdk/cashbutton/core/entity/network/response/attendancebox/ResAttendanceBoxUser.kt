/*
 * Reads the attendance box state as three flags: whether it is available, whether it is the first
 * time, and whether to show an interstitial. All three default to false, and only makeBody sets
 * them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResAttendanceBoxUser : EnvelopeSuccess() {
    var isAvailable: Boolean = false
        private set
    var isFirst: Boolean = false
        private set
    var showInterstitial: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResAttendanceBoxUser.isAvailable = toBooleanValue("isAvailable")
            this@ResAttendanceBoxUser.isFirst = toBooleanValue("isFirst")
            this@ResAttendanceBoxUser.showInterstitial = toBooleanValue("showInterstitial")
        }
    }
}
