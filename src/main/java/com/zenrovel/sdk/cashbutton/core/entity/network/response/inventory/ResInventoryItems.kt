/*
 * Parses the items array of a success body into a list of InventoryItemEntity. Every element is
 * handed to ResInventoryItem.parse, so single-item and list responses map their fields the same
 * way.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

internal class ResInventoryItems : EnvelopeSuccess() {
    /**
     * Appended to in array order; makeBody does not clear it first, so a second call adds the rows
     * again.
     */
    var itemList: MutableList<InventoryItemEntity> = mutableListOf()
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("items").let { rows ->
            for (index in 0 until rows.length()) {
                // getJSONObject throws if an element of the array is not an object.
                itemList.add(ResInventoryItem.parse(rows.getJSONObject(index)))
            }
        }
    }
}
