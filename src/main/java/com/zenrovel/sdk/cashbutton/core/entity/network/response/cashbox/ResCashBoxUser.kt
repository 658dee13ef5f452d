/*
 * Reads three flags, isAvailable, isFirst and showInterstitial, from a success body. Each flag
 * starts false and only makeBody can change it.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResCashBoxUser : EnvelopeSuccess() {
    var isAvailable: Boolean = false
        private set
    var isFirst: Boolean = false
        private set
    var showInterstitial: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        // Each flag is read by its own key, so the order of these three assignments does not
        // matter.
        JSONObject(responseValue).run {
            this@ResCashBoxUser.isAvailable = toBooleanValue("isAvailable")
            this@ResCashBoxUser.isFirst = toBooleanValue("isFirst")
            this@ResCashBoxUser.showInterstitial = toBooleanValue("showInterstitial")
        }
    }
}
