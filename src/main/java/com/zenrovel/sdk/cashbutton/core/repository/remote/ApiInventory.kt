/*
 * Wraps the inventory endpoints. Each method builds one bearer-authenticated Envelope whose body
 * starts with the configured appID and the user ID read at call time, adds the call's own keys,
 * and enqueues it with the caller's callback. Items are addressed by storeID for lookup and use,
 * and by itemID for tickets. The GET/POST ticket pair shares a path and body, and the two PUT use
 * calls share a body. The object keeps no state and checks no order between calls, so any sequence
 * such as use before complete is left to the callers.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiInventory {

    fun getItem(storeID: String, response: IEnvelopeCallback<ResInventoryItem>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/inventory/item",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "storeID" to storeID
            )
        ).enqueue(
            dataClass = ResInventoryItem::class.java,
            response = response
        )
    }

    /**
     * The type key is a fixed string "1", not an Int, so every call sends the same value and
     * callers cannot choose another.
     */
    fun getItems(response: IEnvelopeCallback<ResInventoryItems>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/inventory/items",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "type" to "1"
            )
        ).enqueue(
            dataClass = ResInventoryItems::class.java,
            response = response
        )
    }

    /**
     * giveType defaults to 1; because response comes after it, a caller that skips giveType has to
     * pass response by name.
     */
    fun getTicket(
        itemID: String,
        giveType: Int = 1,
        response: IEnvelopeCallback<ResTicket>
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/inventory/item/ticket",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "itemID" to itemID,
                "giveType" to giveType
            )
        ).enqueue(
            dataClass = ResTicket::class.java,
            response = response
        )
    }

    /**
     * The IDs are joined into one comma-separated value, so arrayOf("a", "b") is sent as "a,b" and
     * a single ID is sent with no comma; note the parameter is named itemID but travels under the
     * key itemIDs.
     */
    fun getTicketCount(itemID: Array<String>, response: IEnvelopeCallback<ResTicketCount>) {
        Envelope(
            method = Envelope.MethodType.GET,
            endpoint = "/inventory/item/ticket/count",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "itemIDs" to itemID.joinToString(separator = ",")
            )

        ).enqueue(
            dataClass = ResTicketCount::class.java,
            response = response
        )
    }

    /**
     * Takes the same arguments and builds the same body as getTicket, but sends it as a POST with
     * ResVoid as the data class.
     */
    fun postTicket(
        itemID: String,
        giveType: Int = 1,
        response: IEnvelopeCallback<ResVoid>
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            endpoint = "/inventory/item/ticket",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "itemID" to itemID,
                "giveType" to giveType
            )
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }

    /**
     * PUT to /inventory/item/use with the same storeID body as getItem; nothing here checks
     * whether the item exists or was already used.
     */
    fun putItemUse(storeID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.PUT,
            endpoint = "/inventory/item/use",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "storeID" to storeID
            )
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }

    /**
     * Same body and auth as putItemUse, differing only in the /complete path.
     */
    fun putItemUseComplete(storeID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.PUT,
            endpoint = "/inventory/item/use/complete",
            apiVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            bodyArgs = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "storeID" to storeID
            )
        ).enqueue(
            dataClass = ResVoid::class.java,
            response = response
        )
    }
}
