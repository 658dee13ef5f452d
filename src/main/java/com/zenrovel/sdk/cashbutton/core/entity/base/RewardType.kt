/*
 * Converts raw integer reward kinds to enum constants and compares constants with raw integers.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class RewardType(val value: Int) {
    NONE(0),
    OFFERWALL(1),
    NEWSPICK(2);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {
        fun from(value: Int): RewardType {
            // Unknown codes, such as 3, map to NONE.
            return RewardType.values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
