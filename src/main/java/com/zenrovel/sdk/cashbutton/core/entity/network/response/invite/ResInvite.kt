/*
 * Reads the inviteCode string from a success body into a property that only makeBody can set.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.invite

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResInvite : EnvelopeSuccess() {
    /**
     * Empty until makeBody assigns the body's inviteCode value.
     */
    var inviteCode: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResInvite.inviteCode = toStringValue("inviteCode")
        }
    }
}
