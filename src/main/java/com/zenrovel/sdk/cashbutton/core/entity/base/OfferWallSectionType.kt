/*
 * Converts a raw integer section code of 0 or 1 to an enum constant; unknown values such as 2 fall
 * back to INPROGRESS.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class OfferWallSectionType(val value: Int) {
    INPROGRESS(0),
    COMPLETED(1);

    companion object {

        fun from(value: Int): OfferWallSectionType {
            return OfferWallSectionType.values().firstOrNull { it.value == value } ?: INPROGRESS
        }
    }
}
