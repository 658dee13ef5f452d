/*
 * Builds the app-level requests: the dashboard, settings, and the install-referrer check and
 * report. All four calls use BASIC authorization and send appID, which is read from
 * CashButtonConfig when each call runs. The two referrer calls identify the device by
 * AppConstants.Device.androidID under the key uniqueID instead of using a user ID, so both send
 * the same uniqueID value. Each method builds one Envelope and enqueues it with the response class
 * and the caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.AppSettingKey
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResReferrer
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import org.json.JSONObject

internal object ApiApp {

    /**
     * Sends userID as well as appID, even though it uses BASIC rather than BEARER authorization.
     */
    fun getDashboard(
        response: IEnvelopeCallback<in ResDashboard>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/app/dashboard",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResDashboard::class.java, response)
    }

    /**
     * key defaults to AppSettingKey.ALL, and its get() result is sent under keys; passing another
     * AppSettingKey changes only that entry.
     */
    fun getSettings(
        key: AppSettingKey = AppSettingKey.ALL,
        response: IEnvelopeCallback<in ResSettings>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/app/settings",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "keys" to key.get(),
            )
        ).enqueue(ResSettings::class.java, response)
    }

    fun getReferrerCheck(
        response: IEnvelopeCallback<in ResReferrer>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/app/referrer/check",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "uniqueID" to AppConstants.Device.androidID,
            )
        ).enqueue(ResReferrer::class.java, response)
    }

    /**
     * referrerJson is placed in the map as a JSONObject value under installReferrer, next to the
     * flat appID and uniqueID entries.
     */
    fun postReferrer(
        referrerJson: JSONObject,
        response: IEnvelopeCallback<in ResVoid>
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/app/referrer",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "uniqueID" to AppConstants.Device.androidID,
                "installReferrer" to referrerJson,
            )
        ).enqueue(ResVoid::class.java, response)
    }
}
