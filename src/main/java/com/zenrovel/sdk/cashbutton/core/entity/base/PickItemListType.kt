/*
 * Converts raw integer pick list types to enum constants and compares constants with raw integers.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class PickItemListType(val value: Int) {
    NONE(0),
    PICK(1),
    FAVORITE(2),
    PURCHASE(3);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {
        fun from(value: Int): PickItemListType {
            // Unknown codes, such as 4, fall back to NONE.
            return PickItemListType.values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
