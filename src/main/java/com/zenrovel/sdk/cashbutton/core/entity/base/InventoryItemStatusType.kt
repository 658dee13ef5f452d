/*
 * Converts raw integer inventory item statuses to enum constants and compares constants with raw
 * integers.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class InventoryItemStatusType(val value: Int) {
    NONE(0),
    UNCHECKED(1),
    CHECKED(2),
    USED(3),
    EXPIRED(4);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {
        /**
         * Unknown codes, such as 7, map to NONE.
         */
        fun from(value: Int): InventoryItemStatusType {
            return InventoryItemStatusType.values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
