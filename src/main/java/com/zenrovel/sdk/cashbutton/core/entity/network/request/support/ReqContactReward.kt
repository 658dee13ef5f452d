/*
 * Builds the body for a support contact or reward request by combining the caller's title,
 * contents, phone and name with the app, user and device IDs. contactID and state are optional and
 * appear in the map only when they are given.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.support

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

internal class ReqContactReward(
    private val deviceADID: String,
    private val advertiseID: String,
    private val title: String,
    private val contents: String,
    private val contactID: String? = null,
    private val state: Int? = null,
    private val phoneNumber: String,
    private val userName: String
) : IEnvelopeReuqest {
    override val bodyArgs: HashMap<String, Any>
        get() {
            val map = hashMapOf<String, Any>(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID,
                "deviceID" to AppConstants.Device.androidID,
                "deviceADID" to deviceADID,
                "userName" to userName,
                "phone" to phoneNumber,
                "title" to title,
                "contents" to contents
            )
            // The map's value type is non-null Any, so optional values that are null are left out
            // rather than stored; with contactID = null and state = 2, the body gets a "state" key
            // and no "contactID" key.
            if (contactID != null) {
                map["contactID"] = contactID
            }
            if (state != null) {
                map["state"] = state
            }
            return map
        }
}
