/*
 * Builds query parameters for the item-pick endpoints and sends each request through Envelope,
 * passing the response class and the caller's callback to enqueue. Every function follows the same
 * steps: put the app ID from CashButtonConfig into a map, add any call-specific keys, build an
 * Envelope with the HTTP method, path, API version "1.0.0" and authorization type, then enqueue
 * it. Results reach the caller only through the callback. No state is kept between calls, so the
 * functions can be called in any order.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.ItemPickType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItem
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickWinners
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiUseCash {
    /**
     * Sends only appID to /app/useCategories with BASIC authorization, and the reply is typed as
     * ResVoid.
     */
    fun getUseCashTabs(response: IEnvelopeCallback<ResVoid>) {
        val map = hashMapOf<String, Any>(
            "appID" to CashButtonConfig.appID
        )
        Envelope(
            Envelope.MethodType.GET,
            "/app/useCategories",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            map
        ).enqueue(
            ResVoid::class.java,
            response
        )
    }

    /**
     * Both filters are optional. A null filter is left out of the map instead of being sent empty,
     * so type=null and categoryID="c1" send {appID, categoryID=c1}.
     */
    fun getPickItems(
        categoryID: String? = null,
        type: ItemPickType? = null,
        response: IEnvelopeCallback<ResPickItems>
    ) {
        val map = hashMapOf<String, Any>(
            "appID" to CashButtonConfig.appID
        )
        // The enum's value field is sent, not its name, so renaming an ItemPickType constant does
        // not change the request.
        if (type != null) map["type"] = type.value
        if (categoryID != null) map["categoryID"] = categoryID
        Envelope(
            Envelope.MethodType.GET,
            "/itempick/pickitems",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            map
        ).enqueue(
            ResPickItems::class.java,
            response
        )
    }

    fun getPickItem(
        pickItemID: String,
        response: IEnvelopeCallback<ResPickItem>
    ) {
        val map = hashMapOf<String, Any>(
            "appID" to CashButtonConfig.appID,
            "pickItemID" to pickItemID
        )
        Envelope(
            Envelope.MethodType.GET,
            "/itempick/pickitem",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            map
        ).enqueue(
            ResPickItem::class.java,
            response
        )
    }

    /**
     * This is the only call here that uses BEARER authorization and sends the user's ID.
     */
    fun postPick(
        pickItemID: String,
        response: IEnvelopeCallback<ResPick>
    ) {
        // userID is read from AppConstants.Account at the moment of the call, so it must be set
        // before postPick runs.
        val map = hashMapOf<String, Any>(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID,
            "pickItemID" to pickItemID
        )
        Envelope(
            Envelope.MethodType.POST,
            "/itempick/pick",
            "1.0.0",
            Envelope.AuthorizationType.BEARER,
            null,
            map
        ).enqueue(
            ResPick::class.java,
            response
        )
    }

    /**
     * Paging uses offset and limit, which are always sent. With the defaults, the first page is
     * offset 0, limit 50, and the next page is offset 50.
     */
    fun getPickWinners(
        pickItemID: String? = null,
        offset: Int = 0,
        limit: Int = 50,
        response: IEnvelopeCallback<ResPickWinners>
    ) {
        val map = hashMapOf<String, Any>(
            "appID" to CashButtonConfig.appID,
            "offset" to offset,
            "limit" to limit
        )
        // When pickItemID is null, the key is left out of the map entirely.
        if (pickItemID != null) map["pickItemID"] = pickItemID
        Envelope(
            Envelope.MethodType.GET,
            "/itempick/pick/winner",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            map
        ).enqueue(
            ResPickWinners::class.java,
            response
        )
    }

}
