/*
 * Converts raw integer inventory item types, which are 1, 2 or 99, to enum constants.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class InventoryItemType(val value: Int) {
    VOUCHER(1),
    CASH(2),
    SECTION(99);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {
        /**
         * Any other code, such as 3, falls back to VOUCHER.
         */
        fun from(value: Int): InventoryItemType {
            return InventoryItemType.values().firstOrNull { it.value == value } ?: VOUCHER
        }
    }
}
