/*
 * Parses a click response into the landing URL and the click ID; both start empty and only
 * makeBody replaces them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResOfferWallClick : EnvelopeSuccess() {
    var landingUrl: String = ""
        private set
    var clickID: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResOfferWallClick.landingUrl = toStringValue("landingUrl")
            this@ResOfferWallClick.clickID = toStringValue("clickID")
        }
    }
}
