/*
 * Parses one inventory item from a success body. The companion's parse builds an
 * InventoryItemEntity from any JSON object, so ResInventoryItems reuses it for each element of its
 * array. makeBody only wraps the whole body in a JSONObject and hands it to parse.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

internal class ResInventoryItem : EnvelopeSuccess() {
    /**
     * Null until makeBody runs, then holds the single parsed item.
     */
    var item: InventoryItemEntity? = null
        private set

    override fun makeBody(responseValue: String) {
        item = parse(JSONObject(responseValue))
    }

    companion object {
        /**
         * An empty expireDateTime maps to null instead of going to DateTime.parse. voucherEntity
         * is built only when toJSONObjectValue returns an object for "voucher", and is null
         * otherwise. The two integer codes go through the from functions of their enums.
         */
        fun parse(row: JSONObject) = InventoryItemEntity(
            itemType = InventoryItemType.from(row.toIntValue("itemType")),
            status = InventoryItemStatusType.from(row.toIntValue("status")),
            name = row.toStringValue("name"),
            storeID = row.toStringValue("storeID"),
            imageUrl = row.toStringValue("imageUrl"),
            expireDateTime = row.toStringValue("expireDateTime").takeIf { it.isNotEmpty() }?.let { DateTime.parse(it) },
            voucherEntity = row.toJSONObjectValue("voucher")?.let { InventoryItemEntity.VoucherEntity(it.toStringValue("usage")) }
        )
    }
}
