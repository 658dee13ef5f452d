/*
 * Reads the cash and coin balances from the response; both stay 0 until makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResDashboard : EnvelopeSuccess() {
    var cash: Int = 0
        private set
    var coin: Int = 0
        private set

    /**
     * Each value goes through toIntValue on the parsed object.
     */
    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResDashboard.cash = toIntValue("cash")
            this@ResDashboard.coin = toIntValue("coin")
        }
    }
}
