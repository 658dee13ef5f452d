/*
 * Cash history row codes 0 to 3; from maps unknown codes to NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class CashHistoryType(val value: Int) {
    NONE(0),
    ACCUMULATE(1),
    USE(2),
    CANCEL(3);

    companion object {
        fun from(value: Int): CashHistoryType = values().firstOrNull { it.value == value } ?: NONE
    }
}
