/*
 * Wraps the invite endpoints. getInvite fetches /invite with BASIC auth and only the appID.
 * getInviting posts whatever appID and userID the caller supplies. postInviteUser submits an
 * invite code for the stored user. Each method builds an Envelope and enqueues it with the
 * caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.invite.ResInvite
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiInvite {

    fun getInvite(response: IEnvelopeCallback<ResInvite>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/invite",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(
            dataClass = ResInvite::class.java,
            response = response
        )
    }

    /**
     * Despite its get prefix this sends a POST, and it uses the appID and userID arguments instead
     * of CashButtonConfig or the stored account, so the caller decides whose IDs go out.
     */
    fun getInviting(appID: String, userID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/invite/inviting",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to appID,
                "userID" to userID
            )
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }

    /**
     * The code is upper-cased before sending, so "ab12cd" goes out as "AB12CD"; Kotlin's
     * uppercase() uses the invariant locale, so the result does not depend on the device language.
     */
    fun postInviteUser(inviteCode: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/invite/user",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "inviteCode" to inviteCode.uppercase()
            )
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }
}
