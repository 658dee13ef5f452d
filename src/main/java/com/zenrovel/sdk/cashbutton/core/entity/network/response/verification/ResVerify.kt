/*
 * Reads a single flag, isInUse, from a success body into a property that only makeBody writes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.verification

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResVerify : EnvelopeSuccess() {
    /**
     * Starts false and keeps that value until makeBody reads the body's flag.
     */
    var isInUse: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResVerify.isInUse = toBooleanValue("isInUse")
        }
    }
}
