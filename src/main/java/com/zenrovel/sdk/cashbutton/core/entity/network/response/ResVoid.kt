/*
 * A success envelope for responses whose body holds nothing to keep; makeBody ignores its input.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

internal class ResVoid : EnvelopeSuccess() {
    override fun makeBody(responseValue: String) {

    }
}
