/*
 * Supplies, only when invoked, a log text that names the package of the listener's impression
 * response.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

internal class ValidateLogMessage(private val listener: ValidateClickListener) : () -> String {
    override fun invoke() = "OfferWallViewActivity -> bindView -> button_validate -> getLaunchIntentForPackage -> install package name -> ${this@ValidateLogMessage.listener.res.packageName}"
}
