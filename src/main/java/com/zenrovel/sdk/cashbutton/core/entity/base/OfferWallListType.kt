/*
 * Converts raw integer offerwall list layouts to enum constants and compares constants with raw
 * integers.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class OfferWallListType(val value: Int) {
    MIX(1),
    ONLY_SECTION(2),
    ONLY_CATEGORY(3);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {
        /**
         * Unknown codes, such as 0, fall back to MIX.
         */
        fun from(value: Int): OfferWallListType {
            return OfferWallListType.values().firstOrNull { it.value == value } ?: MIX
        }
    }
}
