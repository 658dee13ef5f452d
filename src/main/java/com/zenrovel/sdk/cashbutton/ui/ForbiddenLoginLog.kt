/*
 * Gives the fixed error log text for a forbidden login-flow failure.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object ForbiddenLoginLog : () -> String {
    override fun invoke(): String = "requestLoginFlow -> onFailure -> FORBIDDEN -> return"
}
