package com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * Reads four flags from a success body: availability, first use, whether to show an interstitial,
 * and whether age verification is needed. Each flag starts false and only makeBody can change it.
 */
internal class ResPopPopBoxUser : EnvelopeSuccess() {
    var isAvailable: Boolean = false
        private set
    var isFirst: Boolean = false
        private set
    var showInterstitial: Boolean = false
        private set
    var needAgeVerification: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResPopPopBoxUser.isAvailable = toBooleanValue("isAvailable")
            this@ResPopPopBoxUser.isFirst = toBooleanValue("isFirst")
            this@ResPopPopBoxUser.showInterstitial = toBooleanValue("showInterstitial")
            // Each flag is read by its own key, so the order of these assignments does not matter.
            this@ResPopPopBoxUser.needAgeVerification = toBooleanValue("needAgeVerification")
        }
    }
}
