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

/**
 * Every inventory call sends appID and userID, read at call time, plus an item or store key.
 */
internal object ApiInventory {

    fun getItem(storeID: String, response: IEnvelopeCallback<ResInventoryItem>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/inventory/item",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "storeID" to storeID
            )
        ).enqueue(
            responseClass = ResInventoryItem::class.java,
            callback = response
        )
    }

    /**
     * "type" is always the string "1", so callers cannot ask for another type.
     */
    fun getItems(response: IEnvelopeCallback<ResInventoryItems>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/inventory/items",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "type" to "1"
            )
        ).enqueue(
            responseClass = ResInventoryItems::class.java,
            callback = response
        )
    }

    /**
     * giveType has a default but comes before response, so a caller that leaves out giveType must
     * pass response by name.
     */
    fun getTicket(
        itemID: String,
        giveType: Int = 1,
        response: IEnvelopeCallback<ResTicket>
    ) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/inventory/item/ticket",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "itemID" to itemID,
                "giveType" to giveType
            )
        ).enqueue(
            responseClass = ResTicket::class.java,
            callback = response
        )
    }

    /**
     * The IDs are joined into one comma-separated string. For example, ["a","b"] sends
     * itemIDs="a,b", and an empty array sends "".
     */
    fun getTicketCount(itemID: Array<String>, response: IEnvelopeCallback<ResTicketCount>) {
        Envelope(
            requestMethod = Envelope.MethodType.GET,
            requestUrl = "/inventory/item/ticket/count",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "itemIDs" to itemID.joinToString(separator = ",")
            )

        ).enqueue(
            responseClass = ResTicketCount::class.java,
            callback = response
        )
    }

    /**
     * Takes the same arguments and body as getTicket, but is sent as POST. The reply carries no
     * data (ResVoid).
     */
    fun postTicket(
        itemID: String,
        giveType: Int = 1,
        response: IEnvelopeCallback<ResVoid>
    ) {
        Envelope(
            requestMethod = Envelope.MethodType.POST,
            requestUrl = "/inventory/item/ticket",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "itemID" to itemID,
                "giveType" to giveType
            )
        ).enqueue(
            responseClass = ResVoid::class.java,
            callback = response
        )
    }

    /**
     * Has the same body as putItemUseComplete. Nothing here makes one call wait for the other.
     */
    fun putItemUse(storeID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            requestMethod = Envelope.MethodType.PUT,
            requestUrl = "/inventory/item/use",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "storeID" to storeID
            )
        ).enqueue(
            responseClass = ResVoid::class.java,
            callback = response
        )
    }

    fun putItemUseComplete(storeID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            requestMethod = Envelope.MethodType.PUT,
            requestUrl = "/inventory/item/use/complete",
            acceptVersion = "1.0.0",
            authType = Envelope.AuthorizationType.BEARER,
            null,
            argsBody = hashMapOf(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.getUserID(),
                "storeID" to storeID
            )
        ).enqueue(
            responseClass = ResVoid::class.java,
            callback = response
        )
    }
}
