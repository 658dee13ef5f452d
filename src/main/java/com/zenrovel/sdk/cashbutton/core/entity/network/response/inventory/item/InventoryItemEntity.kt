package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item

import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import org.joda.time.DateTime

/** One row of the inventory: an item the user owns, or a section title (SECTION). */
internal data class InventoryItemEntity(
    val itemType: InventoryItemType,
    val status: InventoryItemStatusType,
    val name: String,
    val storeID: String,
    val imageUrl: String,
    val expireDateTime: DateTime?,
    val voucherEntity: VoucherEntity?
) {
    /** Where a voucher can be used. */
    data class VoucherEntity(val usage: String)
}
