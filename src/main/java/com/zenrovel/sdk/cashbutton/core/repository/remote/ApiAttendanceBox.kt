/*
 * Builds the two attendance box requests: one reads the user's box state and one posts a use of
 * the box. Both calls use BEARER authorization and send appID with a userID. Unlike the other
 * request builders, that userID is read from PrefRepository.Account instead of
 * AppConstants.Account. These calls reach the same user as the others only while both sources hold
 * the same ID.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object ApiAttendanceBox {
    /**
     * Only reads state; postAttendanceBoxUse sends the identical appID/userID map to a different
     * path with POST.
     */
    fun getAttendanceBoxUser(
        response: IEnvelopeCallback<in ResAttendanceBoxUser>
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/attendanceBox/user",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.userID,
            )
        ).enqueue(ResAttendanceBoxUser::class.java, response)
    }

    fun postAttendanceBoxUse(
        response: IEnvelopeCallback<in ResAttendanceBoxUse>
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/attendanceBox/use",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.userID,
            )
        ).enqueue(ResAttendanceBoxUse::class.java, response)
    }
}
