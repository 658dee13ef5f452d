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

/**
 * Calls here mix authorization types. The contact-reward calls use Bearer, while notices and
 * popups use Basic.
 */
internal object ApiSupport {

    /**
     * Sends only the advertiseID, with no appID or userID.
     */
    fun getContactRewardInfo(advertiseID: String, response: IEnvelopeCallback<in ResContactRewardInfo>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/support/contact/reward/info",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "advertiseID" to advertiseID
            )
        ).enqueue(
            responseClass = ResContactRewardInfo::class.java,
            callback = response
        )
    }

    /**
     * Lists the contact rewards tied to the current appID and userID.
     */
    fun getContactRewards(response: IEnvelopeCallback<in ResContactRewardList>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/support/contact/rewards",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(
            responseClass = ResContactRewardList::class.java,
            callback = response
        )
    }

    /**
     * Reads one notice under Basic authorization, sending only the noticeID.
     */
    fun getNotice(noticeID: String, response: IEnvelopeCallback<in ResNotice>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/support/notice",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "noticeID" to noticeID
            )
        ).enqueue(
            responseClass = ResNotice::class.java,
            callback = response
        )
    }

    /**
     * Paging here is offset-based, unlike the page-based news list. For example, offset 50 with
     * limit 50 fetches items 51 to 100.
     */
    fun getNotices(offset: Int = 0, limit: Int = 50, response: IEnvelopeCallback<in ResNoticeList>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/support/notices",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "offset" to offset,
                "limit" to limit
            )
        ).enqueue(
            responseClass = ResNoticeList::class.java,
            callback = response
        )
    }

    /**
     * Popups are requested at API version 1.1.0, while the other notice reads use 1.0.0.
     */
    fun getPopups(response: IEnvelopeCallback<in ResPopup>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/support/popups",
            acceptVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(
            responseClass = ResPopup::class.java,
            callback = response
        )
    }

    /**
     * The body is taken entirely from reqEntity.bodyArgs, so appID and userID are sent only if
     * that map already holds them.
     */
    fun postContactReward(reqEntity: ReqContactReward, response: IEnvelopeCallback<in ResVoid>) {
        Envelope(
            requestMethod = Envelope.MethodType.POST,
            requestUrl = "/support/contact/reward",
            acceptVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = reqEntity.bodyArgs
        ).enqueue(
            responseClass = ResVoid::class.java,
            callback = response
        )
    }
}
