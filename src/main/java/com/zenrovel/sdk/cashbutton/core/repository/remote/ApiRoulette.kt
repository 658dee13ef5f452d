/*
 * Wraps the roulette endpoints: a single-game summary, the game list, the weekly ranking and
 * participation. All four build a BEARER Envelope at version 1.0.0 and enqueue it with the
 * matching response class, but they send different identities. getGames sends only the app ID,
 * getGame adds rouletteID, getRanking passes no argument map at all, and only postParticipate
 * includes the user ID from AppConstants.Account.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGames
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiRoulette {

    /**
     * Sends rouletteID together with the app ID but no user ID. rouletteID is forwarded as given,
     * with no empty check.
     */
    fun getGame(rouletteID: String, response: IEnvelopeCallback<in ResRouletteGame>) {
        /*
            보물상자 게임 요약 정보
            method = get
            uri = /roulette/game
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/roulette/game",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "rouletteID" to rouletteID
            )
        ).enqueue(
            dataClass = ResRouletteGame::class.java,
            response = response
        )
    }

    /**
     * The only value sent is the app ID. The reply decodes into the list type ResRouletteGames
     * rather than ResRouletteGame.
     */
    fun getGames(
        response: IEnvelopeCallback<in ResRouletteGames>
    ) {
        /*
            보물상자 게임 리스트 요약 정보
            method = get
            uri = /roulette/games
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/roulette/games",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(
            dataClass = ResRouletteGames::class.java,
            response = response
        )
    }

    /**
     * Calls Envelope with five arguments and leaves out the argument map that the other calls
     * pass, so this request carries neither an app ID nor a user ID.
     */
    fun getRanking(
        response: IEnvelopeCallback<in ResRanking>
    ) {
        /*
            주간 상품 당첨 랭킹
            method = get
            uri = /roulette/ranking
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/roulette/ranking",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null
        ).enqueue(
            dataClass = ResRanking::class.java,
            response = response
        )
    }

    /**
     * The one roulette call that posts the user ID, alongside the app ID and the rouletteID the
     * caller passes. The reply decodes into ResParticipateRoulette.
     */
    fun postParticipate(
        rouletteID: String,
        response: IEnvelopeCallback<in ResParticipateRoulette>
    ) {
        /*
            - 보물상자 참여 보상 지급
            method = post
            uri = /roulette/participate
            version = 1.0.0
            Bearer Authentication
        */
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/roulette/participate",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "rouletteID" to rouletteID
            )
        ).enqueue(
            dataClass = ResParticipateRoulette::class.java,
            response = response
        )
    }
}
