/*
 * Reads the gameID string from a success body into a property that only makeBody can set.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResRouletteGame : EnvelopeSuccess() {
    /**
     * Empty until makeBody assigns the value read from the body.
     */
    var gameID: String = ""
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResRouletteGame.gameID = toStringValue("gameID")
        }
    }
}
