/*
 * Converts a cash-use menu string value to its enum constant.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class UseCashMenuType(val value: String) {
    PICK("뽑기"),
    PURCHASE("구매"),
    BANKING("이체"),
    EXCHANGE("전환"),
    NONE("");

    fun equals(other: String): Boolean {
        return this.value == other
    }

    companion object {

        /**
         * Unlike the gender and error enums, this match is exact and case-sensitive, so any string
         * without an identical value gives NONE.
         */
        fun from(value: String): UseCashMenuType {
            return UseCashMenuType.values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
