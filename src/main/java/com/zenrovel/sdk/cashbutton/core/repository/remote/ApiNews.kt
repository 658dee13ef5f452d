/*
 * Fetches news content and claims news rewards. getNews and postNewsReward send the same newsID,
 * app ID and user ID, differing only in GET versus POST, while getNewsList sends nothing but the
 * page number. All three build a BEARER Envelope at version 1.0.0 and enqueue it with the response
 * class that the caller's callback expects.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNews
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNewsList
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiNews {

    fun getNews(newsID: String, response: IEnvelopeCallback<in ResNews>) {
        /*
            뉴스 상세
            method = get
            uri = /news/content
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/news/content",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "newsID" to newsID,
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(
            dataClass = ResNews::class.java,
            response = response
        )
    }

    /**
     * Only page is sent, with no app ID or user ID. Omitting it requests page 1, which the
     * existing comment marks as the first page, and values below 1 are passed through without a
     * check.
     */
    fun getNewsList(page: Int = 1, response: IEnvelopeCallback<in ResNewsList>) {
        /*
            뉴스 리스트
            method = get
            uri = /news/contents
            version = 1.0.0
            Bearer Authentication
            @param page 1부터 시작
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/news/contents",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "page" to page
            )
        ).enqueue(
            dataClass = ResNewsList::class.java,
            response = response
        )
    }

    /**
     * Posts the same three fields that getNews sends, but named as bodyArgs. The reply decodes
     * into ResNews rather than a separate reward type.
     */
    fun postNewsReward(newsID: String, response: IEnvelopeCallback<in ResNews>) {
        /*
            - 뉴스 보상 받기 Bearer API
            method = post
            uri = /news/reward
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/news/reward",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "newsID" to newsID,
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(
            dataClass = ResNews::class.java,
            response = response
        )
    }
}
