/*
 * Sends phone verification requests to one path, /phone/verification, where the HTTP method sets
 * the step. POST asks for a code for a phone number and a purpose, and PUT submits a code against
 * a verification ID. Both use BEARER authorization and include the app ID.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

@Suppress("SpellCheckingInspection", "SameParameterValue")
internal object ApiVerification {
    /**
     * The purpose is sent as the enum's value field. The reply is decoded as ResVerificationCode.
     */
    fun postVerification(
        purpose: VerificationPurposeType,
        phoneNumber: String,
        response: IEnvelopeCallback<ResVerificationCode>
    ) {
        Envelope(
            Envelope.MethodType.POST,
            "/phone/verification",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf<String, Any>(
                "appID" to CashButtonConfig.appID,
                "purpose" to purpose.value,
                "phone" to phoneNumber
            )
        ).enqueue(
            ResVerificationCode::class.java,
            response
        )
    }

    /**
     * Unlike postVerification, this sends no phone number, only the verificationID and the code
     * the user entered.
     */
    fun putVerification(
        verificationID: String,
        code: String,
        response: IEnvelopeCallback<ResVerify>
    ) {
        Envelope(
            Envelope.MethodType.PUT,
            "/phone/verification",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf<String, Any>(
                "appID" to CashButtonConfig.appID,
                "verificationID" to verificationID,
                "code" to code
            )
        ).enqueue(
            ResVerify::class.java,
            response
        )
    }

}
