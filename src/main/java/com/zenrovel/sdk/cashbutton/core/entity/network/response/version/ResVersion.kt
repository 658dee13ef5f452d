/*
 * Reads one integer, versionCode, from a success body into a property that only makeBody writes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.version

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResVersion : EnvelopeSuccess() {
    /**
     * Starts at 0 until makeBody assigns the body's versionCode value.
     */
    var versionCode: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResVersion.versionCode = toIntValue("versionCode")
        }
    }
}
