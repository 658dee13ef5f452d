/*
 * Wraps the mission endpoints: two GET reads of the user's mission state, and two POSTs that
 * record an action and claim a reward. Every request sends the app ID from CashButtonConfig, the
 * user ID from AppConstants.Account, and a mission ID fixed to
 * AppConstants.Setting.Mission.attendance, so these calls can only address that one mission. Each
 * method builds a BEARER Envelope and enqueues it with ResMission as the response class, and the
 * result reaches only the caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiMission {

    /**
     * Sends the same three values as getUser; only the endpoint and the API version 1.0.0 differ,
     * so switching between the two changes just which server route answers.
     */
    fun getMissionUserPopup(
        response: IEnvelopeCallback<in ResMission>
    ) {
        /*
            - 회원 해당 미션 팝업 데이타
            method = get
            uri = /mission/user/popup
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/mission/user/popup",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(
            dataClass = ResMission::class.java,
            response = response
        )
    }

    /**
     * Reads the user's mission status at API version 1.1.0. The result decodes into ResMission,
     * the same class the popup, action and give calls use.
     */
    fun getUser(
        response: IEnvelopeCallback<in ResMission>
    ) {
        /*
            - 회원 미션 현황
            method = get
            uri = /mission/user
            version = 1.1.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/mission/user",
            apiVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(
            dataClass = ResMission::class.java,
            response = response
        )
    }

    /**
     * Takes no arguments of its own: the action is posted with a body holding only the app ID, the
     * user ID and the attendance mission ID.
     */
    fun postAction(
        response: IEnvelopeCallback<in ResMission>
    ) {
        /*
            미션 액션
            method = post
            uri = /mission/action
            version = 1.1.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/mission/action",
            apiVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(
            dataClass = ResMission::class.java,
            response = response
        )
    }

    /**
     * Adds the caller's giveID to the usual three body fields. The ID is passed through unchanged,
     * so an empty or outdated value reaches the server as it is.
     */
    fun postGive(
        giveID: String,
        response: IEnvelopeCallback<in ResMission>
    ) {
        /*
            - 보상 지급 Bearer API
            method = post
            uri = /mission/reward/give
            version = 1.1.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/mission/reward/give",
            apiVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "giveID" to giveID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(
            dataClass = ResMission::class.java,
            response = response
        )
    }
}
