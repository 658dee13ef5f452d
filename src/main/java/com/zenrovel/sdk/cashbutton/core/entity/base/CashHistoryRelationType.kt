/*
 * Relation codes of a cash history row; from maps 1 and 2, anything else to NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class CashHistoryRelationType(val value: Int) {
    NONE(0),
    ACCUMULATE(1),
    USE(2);

    companion object {
        fun from(value: Int): CashHistoryRelationType = values().firstOrNull { it.value == value } ?: NONE
    }
}
