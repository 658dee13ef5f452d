/*
 * Builds the banking requests: product lookup, the bank list, the real-name check and transfer.
 * getProduct passes an appID/userID map, while getBanks passes no arguments at all. The real-name
 * and transfer calls hand their request entity's bodyArgs to Envelope through a named parameter
 * and give no value for the parameter the other builders set to null. Product and transfer use
 * BEARER authorization; banks and real-name use BASIC.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqRealName
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqTransfer
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResBanksEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResProductEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResRealNameEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResTransferEntity
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiBanking {
    fun getProduct(
        response: IEnvelopeCallback<in ResProductEntity>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/banking/product",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResProductEntity::class.java, response)
    }

    /**
     * Only the method, endpoint, version and authorization type are given, so the request carries
     * neither appID nor userID.
     */
    fun getBanks(
        response: IEnvelopeCallback<in ResBanksEntity>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/banking/banks",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
        ).enqueue(ResBanksEntity::class.java, response)
    }

    /**
     * All arguments come from reqEntity.bodyArgs with BASIC authorization; this method adds no
     * appID or userID of its own.
     */
    fun getRealName(
        reqEntity: ReqRealName,
        response: IEnvelopeCallback<in ResRealNameEntity>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/banking/realname",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            bodyArgs = reqEntity.bodyArgs,
        ).enqueue(ResRealNameEntity::class.java, response)
    }

    /**
     * Uses BEARER authorization, unlike getRealName's BASIC, and takes every argument from
     * reqEntity.bodyArgs.
     */
    fun postTransfer(
        reqEntity: ReqTransfer,
        response: IEnvelopeCallback<in ResTransferEntity>,
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/banking/transfer",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            bodyArgs = reqEntity.bodyArgs,
        ).enqueue(ResTransferEntity::class.java, response)
    }
}
