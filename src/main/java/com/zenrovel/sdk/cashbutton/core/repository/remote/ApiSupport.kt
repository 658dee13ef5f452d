/*
 * Wraps the support endpoints: contact-reward info, list and submission, plus notices and popups.
 * The contact-reward calls use BEARER authorization, while the notice and popup calls use BASIC.
 * Every method builds one Envelope, enqueues it with the response class its callback expects, and
 * returns nothing itself. The API version is 1.0.0 except for getPopups and postContactReward,
 * which use 1.1.0.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.request.support.ReqContactReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResContactRewardInfo
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResContactRewardList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNoticeList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResPopup
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiSupport {

    /**
     * Sends only advertiseID, without an app ID or user ID, and decodes the reply into
     * ResContactRewardInfo.
     */
    fun getContactRewardInfo(advertiseID: String, response: IEnvelopeCallback<in ResContactRewardInfo>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/support/contact/reward/info",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "advertiseID" to advertiseID
            )
        ).enqueue(
            dataClass = ResContactRewardInfo::class.java,
            response = response
        )
    }

    /**
     * Sends the app ID and the user ID from AppConstants.Account, with no paging values, and
     * decodes the reply into ResContactRewardList.
     */
    fun getContactRewards(response: IEnvelopeCallback<in ResContactRewardList>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/support/contact/rewards",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(
            dataClass = ResContactRewardList::class.java,
            response = response
        )
    }

    /**
     * Fetches one notice by noticeID under BASIC authorization, sending no app ID or user ID.
     */
    fun getNotice(noticeID: String, response: IEnvelopeCallback<in ResNotice>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/support/notice",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "noticeID" to noticeID
            )
        ).enqueue(
            dataClass = ResNotice::class.java,
            response = response
        )
    }

    /**
     * Sends offset and limit as Int values alongside the app ID. A call that names only response
     * uses 0 and 50, so to change either value, pass it by name.
     */
    fun getNotices(offset: Int = 0, limit: Int = 50, response: IEnvelopeCallback<in ResNoticeList>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/support/notices",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "offset" to offset,
                "limit" to limit
            )
        ).enqueue(
            dataClass = ResNoticeList::class.java,
            response = response
        )
    }

    /**
     * Takes no arguments beyond the callback and sends only the app ID, at version 1.1.0 with
     * BASIC authorization.
     */
    fun getPopups(response: IEnvelopeCallback<in ResPopup>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/support/popups",
            apiVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(
            dataClass = ResPopup::class.java,
            response = response
        )
    }

    /**
     * Unlike the other calls, this one does not build its body map here; it reads the map from
     * reqEntity.bodyArgs, so ReqContactReward decides which fields are posted and under which
     * names.
     */
    fun postContactReward(reqEntity: ReqContactReward, response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/support/contact/reward",
            apiVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = reqEntity.bodyArgs
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }
}
