/*
 * Reads the user's PopPopBox state and requests its use through two BEARER calls at version 1.0.0.
 * Both send identical values: the app ID from CashButtonConfig and the user ID from
 * PrefRepository.Account, not the AppConstants.Account that the mission and news calls read.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object ApiPopPopBox {

    /**
     * A GET whose reply decodes into ResPopPopBoxUser. It takes no identifying arguments, so the
     * user is always the one currently stored in PrefRepository.
     */
    fun getPopPopBoxUser(
        response: IEnvelopeCallback<in ResPopPopBoxUser>
    ) {
        /*
            -  회원 뽁뽁이 정보
            method = get
            uri = /poppopbox/user
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/poppopbox/user",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.userID
            )
        ).enqueue(
            dataClass = ResPopPopBoxUser::class.java,
            response = response
        )
    }

    /**
     * A POST that files the use request. Each call enqueues a separate request, so calling it
     * twice sends two use requests.
     */
    fun postPopPopBoxUse(
        response: IEnvelopeCallback<in ResPopPopBoxUse>
    ) {
        /*
            - 뽁뽁이 사용 신청 Bearer API
            method = post
            uri = /poppopbox/use
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/poppopbox/use",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to PrefRepository.Account.userID
            )
        ).enqueue(
            dataClass = ResPopPopBoxUse::class.java,
            response = response
        )
    }
}
