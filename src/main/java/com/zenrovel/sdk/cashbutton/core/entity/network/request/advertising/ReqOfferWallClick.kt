/*
 * Builds the request body for an offer-wall click by combining the three IDs given at construction
 * with the app and user IDs and device details read from shared config objects. bodyArgs is a
 * getter, so every read builds a new map from whatever those shared values hold at that moment.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising

import android.os.Build
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import java.util.Locale

internal class ReqOfferWallClick(
    private val advertiseID: String,
    private val impressionID: String,
    private val deviceADID: String
) : IEnvelopeReuqest {
    override val bodyArgs: HashMap<String, Any>
        get() = hashMapOf(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID,
            "advertiseID" to advertiseID,
            "impressionID" to impressionID,
            "deviceADID" to deviceADID,
            "deviceID" to AppConstants.Device.androidID,
            "deviceAccounts" to "",
            "deviceNetwork" to PlatformDeviceManager.deviceConnectivityTypeName,
            "deviceModel" to Build.MODEL.replace("\\s".toRegex(), "-").uppercase(Locale.getDefault()),
            "deviceCarrier" to Build.VERSION.RELEASE,
            "deviceOS" to "Android-${Build.VERSION.RELEASE}",
            "deviceIP" to ""
        )
}
