/*
 * Wraps each account endpoint under /user as a call that builds a fresh Envelope and enqueues it
 * with the expected response class and the caller's callback. Every request here uses version
 * 1.0.0 and passes null as the fifth Envelope argument. Only the two login calls use BASIC
 * authorization; all the others use BEARER. Argument maps are built anew on each call from
 * CashButtonConfig, AppConstants and PrefRepository, so they carry whatever those hold at that
 * moment. The object keeps no state of its own.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUserLink
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResTokenVerify
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLink
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserMe
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserRecovery
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object ApiAccount {

    /**
     * The callback is declared with in-variance, so a callback typed for any supertype of
     * ResUserMe is accepted; the same holds for every method here. No argument map is sent.
     */
    fun getMe(response: IEnvelopeCallback<in ResUserMe>) {
        Envelope(
            Envelope.MethodType.GET,
            "/user/me",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            null
        ).enqueue(ResUserMe::class.java, response)
    }

    /**
     * The nickname goes into the map next to appID exactly as the caller passed it, with no checks
     * here.
     */
    fun getNickname(nickname: String, response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            Envelope.MethodType.GET,
            "/user/nickname",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "nickname" to nickname
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * Same GET shape as getNickname, but appID is the only argument.
     */
    fun getToken(response: IEnvelopeCallback<in ResTokenVerify>) {
        Envelope(
            Envelope.MethodType.GET,
            "/user/token",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf("appID" to CashButtonConfig.appID)
        ).enqueue(ResTokenVerify::class.java, response)
    }

    /**
     * userID and termsType are read when this runs, so the account's userID and the stored terms
     * type must be set beforehand; otherwise whatever they currently hold is sent.
     */
    fun postAgreement(response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            Envelope.MethodType.POST,
            "/user/userTerms",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "type" to PrefRepository.Account.termsType
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * The map comes only from reqEntity.bodyArgs, so appID is not added here, unlike most
     * calls.
     */
    fun postLink(reqEntity: ReqUserLink, response: IEnvelopeCallback<in ResUserLink>) {
        Envelope(
            Envelope.MethodType.POST,
            "/user/link",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            reqEntity.bodyArgs
        ).enqueue(ResUserLink::class.java, response)
    }

    /**
     * The only call here whose map carries a phone number; the reply is decoded as
     * ResUserRecovery.
     */
    fun postRecovery(phoneNumber: String, response: IEnvelopeCallback<in ResUserRecovery>) {
        Envelope(
            Envelope.MethodType.POST,
            "/user/recovery",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "phone" to phoneNumber
            )
        ).enqueue(ResUserRecovery::class.java, response)
    }

    /**
     * birthDate is a String passed through unchanged, so its format is whatever the caller
     * supplies; userID is read at call time, as in postAgreement.
     */
    fun postUserAge(birthDate: String, response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            Envelope.MethodType.POST,
            "/user/age",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "birthDate" to birthDate
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * Uses BASIC instead of BEARER authorization; provider is GUEST.value, and the device's
     * androidID goes under the key appInstanceID.
     */
    fun putLoginByGuest(response: IEnvelopeCallback<in ResUserLogin>) {
        Envelope(
            Envelope.MethodType.PUT,
            "/user/login",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "provider" to UserProviderType.GUEST.value,
                "appInstanceID" to AppConstants.Device.androidID
            )
        ).enqueue(ResUserLogin::class.java, response)
    }

    /**
     * Same PUT to /user/login as putLoginByGuest; only provider and the third key differ, with
     * recoveryCode taking the place of appInstanceID.
     */
    fun putLoginByRecovery(recoveryCode: String, response: IEnvelopeCallback<in ResUserLogin>) {
        Envelope(
            Envelope.MethodType.PUT,
            "/user/login",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "provider" to UserProviderType.RECOVERY.value,
                "recoveryCode" to recoveryCode
            )
        ).enqueue(ResUserLogin::class.java, response)
    }

    /**
     * Sends no argument map, like getMe.
     */
    fun putLogout(response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            Envelope.MethodType.PUT,
            "/user/logout",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            null
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * The map is reqEntity.bodyArgs alone, built the same way as in postLink.
     */
    fun putMe(reqEntity: ReqUser, response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            Envelope.MethodType.PUT,
            "/user/me",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            reqEntity.bodyArgs
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * Sends three identifiers read at call time: appID, the account's userID, and androidID under
     * the key deviceID.
     */
    fun putWithDraw(response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            Envelope.MethodType.PUT,
            "/user/withdraw",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "deviceID" to AppConstants.Device.androidID
            )
        ).enqueue(ResVoid::class.java, response)
    }

}
