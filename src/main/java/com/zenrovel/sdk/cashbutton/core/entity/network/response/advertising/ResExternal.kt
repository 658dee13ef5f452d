/*
 * Parses a flag for the external path and its data as raw text.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResExternal : EnvelopeSuccess() {
    var useExternal: Boolean = false
        private set
    var dataString: String? = null
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResExternal.useExternal = toBooleanValue("useExternal")
            // Any JSON value becomes its string form, so an object stays JSON text; a missing key
            // or a JSON null gives Kotlin null.
            this@ResExternal.dataString = if (has("dataString") && !isNull("dataString")) get("dataString").toString() else null
        }
    }
}
