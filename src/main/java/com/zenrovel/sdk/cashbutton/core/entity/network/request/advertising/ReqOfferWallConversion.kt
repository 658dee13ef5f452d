/*
 * Builds the request body for an offer-wall conversion, which is identified by a click ID rather
 * than an impression ID. As with the other request entities, bodyArgs is a getter, so each read
 * makes a new map with the current app, user, network and device ID values.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager

internal class ReqOfferWallConversion(
    private val advertiseID: String,
    private val clickID: String,
    private val deviceADID: String
) : IEnvelopeReuqest {
    override val bodyArgs: HashMap<String, Any>
        get() = hashMapOf(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID,
            "advertiseID" to advertiseID,
            "clickID" to clickID,
            "deviceADID" to deviceADID,
            "deviceIP" to "",
            "deviceNetwork" to PlatformDeviceManager.deviceConnectivityTypeName,
            "deviceID" to AppConstants.Device.androidID,
        )
}
