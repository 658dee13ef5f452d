/*
 * Builds and queues the advertising requests: external ads, the direct banner reward, the
 * offerwall list and its close, click, impression and conversion events, postback rewards, and
 * reward CPC lookups and clicks. Each method constructs one Envelope from an HTTP method, an
 * endpoint, an API version, an authorization type and an argument map. It then passes the Envelope
 * to enqueue with a response class and the caller's callback. No method returns a value, so
 * results reach the caller only through that callback. Most calls read appID from CashButtonConfig
 * and userID from AppConstants.Account when they run, so both values need to be set before these
 * methods are called.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.RewardType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallConversion
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResAdvertisingReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResCheckDirectBanner
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResExternal
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallAvailableReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpc
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpcClick
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * Every callback parameter is declared with in-variance, so a callback typed for a supertype of
 * the response class can also be passed; the class token given to enqueue should stay in step with
 * that type.
 */
internal object ApiAdvertising {
    /**
     * Sends only appID, with no userID, and asks for API version 1.1.0 rather than the 1.0.0 most
     * other endpoints here use.
     */
    fun getExternal(
        response: IEnvelopeCallback<in ResExternal>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/advertising/external",
            apiVersion = "1.1.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID
            )
        ).enqueue(ResExternal::class.java, response)
    }

    /**
     * Reads the direct banner reward for the current user; postBannerDirectReward below uses the
     * same path and the same appID/userID map, so only the HTTP method tells the two requests
     * apart.
     */
    fun getBannerDirectReward(
        response: IEnvelopeCallback<in ResCheckDirectBanner>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/advertising/banner/direct/reward",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResCheckDirectBanner::class.java, response)
    }

    @Suppress("UNUSED")
    fun postBannerDirectReward(
        response: IEnvelopeCallback<in ResVoid>,
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/advertising/banner/direct/reward",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * The offerwall list is the only endpoint here at API version 1.2.0; changing this string
     * changes which version is requested for this call alone.
     */
    fun getOfferwalls(
        response: IEnvelopeCallback<in ResOfferWallList>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/advertising/offerwalls",
            apiVersion = "1.2.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            )
        ).enqueue(ResOfferWallList::class.java, response)
    }

    /**
     * Sends the same appID/userID pair as getOfferwalls, but to the available-reward path, with a
     * different response class.
     */
    fun getOfferwallsAvailableReward(
        response: IEnvelopeCallback<in ResOfferWallAvailableReward>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/advertising/offerwalls/available",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
            ),
        ).enqueue(ResOfferWallAvailableReward::class.java, response)
    }

    /**
     * Close and impression each add advertiseID to the appID/userID pair, which ties the event to
     * one offerwall; click and conversion instead take their whole argument set from a request
     * entity.
     */
    fun postOfferwallClose(
        advertiseID: String,
        response: IEnvelopeCallback<in ResVoid>,
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/advertising/offerwall/close",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID,
            )
        ).enqueue(ResVoid::class.java, response)
    }

    fun postOfferwallClick(
        reqEntity: ReqOfferWallClick,
        response: IEnvelopeCallback<in ResOfferWallClick>,
    ) {
        // reqEntity.bodyArgs fills the same argument slot that other calls fill with an
        // appID/userID map, so this method adds neither value itself; anything the endpoint needs
        // must already be in reqEntity.bodyArgs.
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/advertising/offerwall/click",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            reqEntity.bodyArgs,
        ).enqueue(ResOfferWallClick::class.java, response)
    }

    /**
     * Sends the same argument map as postOfferwallClose, but its reply is typed as
     * ResOfferWallImpression rather than ResVoid.
     */
    fun postOfferwallImpression(
        advertiseID: String,
        response: IEnvelopeCallback<in ResOfferWallImpression>,
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/advertising/offerwall/impression",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID,
            )
        ).enqueue(ResOfferWallImpression::class.java, response)
    }

    /**
     * Like postOfferwallClick, this call takes its arguments only from reqEntity.bodyArgs, and the
     * callback receives a ResVoid.
     */
    fun postOfferwallConversion(
        reqEntity: ReqOfferWallConversion,
        response: IEnvelopeCallback<in ResVoid>,
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/advertising/offerwall/conversion",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            reqEntity.bodyArgs,
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * Uses BASIC authorization instead of BEARER and sends only appID, so it does not read
     * AppConstants.Account.userID.
     */
    @Suppress("UNUSED")
    fun getOfferwallTabs(
        response: IEnvelopeCallback<in ResVoid>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/advertising/offerwall/tabs",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * With the default values the map carries offset 0 and limit 50 as Ints. rewardType is sent
     * through its value property under the key type.
     */
    fun getPostbackReward(
        rewardType: RewardType,
        offset: Int = 0,
        limit: Int = 50,
        response: IEnvelopeCallback<in ResAdvertisingReward>,
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/advertising/postback/rewards",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "type" to rewardType.value,
                "offset" to offset,
                "limit" to limit,
            )
        ).enqueue(ResAdvertisingReward::class.java, response)
    }

    fun getRewardCPC(
        deviceADID: String,
        response: IEnvelopeCallback<in ResRewardCpc>,
    ) {
        // Typed as String to Any so that deviceADID can be added after construction.
        val paramArgs = hashMapOf<String, Any>(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID
        ).apply {
            // deviceADID is optional for this lookup. For an empty string the map holds only appID
            // and userID. For any non-empty ID it gains a third entry, deviceADID.
            if (deviceADID.isNotEmpty()) {
                this["deviceADID"] = deviceADID
            }
        }

        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/advertising/rewardCPC",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            paramArgs,
        ).enqueue(ResRewardCpc::class.java, response)
    }

    /**
     * Unlike getRewardCPC, this POST always includes deviceADID, even when it is empty, next to
     * cpcID.
     */
    fun postRewardCPC(
        cpcID: String,
        deviceADID: String,
        response: IEnvelopeCallback<in ResRewardCpcClick>,
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/advertising/rewardCPC",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "cpcID" to cpcID,
                "deviceADID" to deviceADID,
            )
        ).enqueue(ResRewardCpcClick::class.java, response)
    }
}
