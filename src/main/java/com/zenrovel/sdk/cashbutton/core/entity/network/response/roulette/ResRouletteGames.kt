/*
 * Keeps the body's dataString field as raw text, without parsing it, in a property only makeBody
 * sets.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResRouletteGames : EnvelopeSuccess() {
    /**
     * Empty until makeBody runs, and any structure inside the string is left to its readers.
     */
    var dataString: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResRouletteGames.dataString = toStringValue("dataString")
        }
    }
}
