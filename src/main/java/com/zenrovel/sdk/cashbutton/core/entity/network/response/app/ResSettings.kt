package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The app settings object; AppConstants.Setting reads its values from it. */
internal class ResSettings : EnvelopeSuccess() {
    var settings: JSONObject = JSONObject()
        private set

    override fun makeBody(responseValue: String) {
        settings = JSONObject(responseValue)
    }
}
