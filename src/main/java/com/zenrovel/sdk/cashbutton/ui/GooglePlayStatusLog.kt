/*
 * Formats a log line with a Google Play services status code and whether it equals
 * ConnectionResult.SUCCESS.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.google.android.gms.common.ConnectionResult

internal class GooglePlayStatusLog(private val googlePlayServiceStatus: Int) : () -> String {
    override fun invoke(): String = "CashButtonLayout -> isGooglePlayServicesAvailable -> { success:${googlePlayServiceStatus == ConnectionResult.SUCCESS}, value:$googlePlayServiceStatus }"
}
