package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGames
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * The read calls send no userID. Only postParticipate identifies the user.
 */
internal object ApiRoulette {

    /**
     * Fetches the summary of a single game. It sends appID and the given rouletteID, but no user.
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
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/roulette/game",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "rouletteID" to rouletteID
            )
        ).enqueue(
            responseClass = ResRouletteGame::class.java,
            callback = response
        )
    }

    /**
     * Same endpoint family as getGame, but scoped to the whole app by appID alone.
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
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/roulette/games",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(
            responseClass = ResRouletteGames::class.java,
            callback = response
        )
    }

    /**
     * The only call in this file without an argument map. The Envelope is built from method, path,
     * version, auth type and the null argument only.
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
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/roulette/ranking",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null
        ).enqueue(
            responseClass = ResRanking::class.java,
            callback = response
        )
    }

    /**
     * Participation carries userID together with rouletteID. The response type,
     * ResParticipateRoulette, differs from the game reads.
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
            requestMethod = Envelope.MethodType.POST,
            requestUrl = "/roulette/participate",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "rouletteID" to rouletteID
            )
        ).enqueue(
            responseClass = ResParticipateRoulette::class.java,
            callback = response
        )
    }
}
