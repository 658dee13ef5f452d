/*
 * Converts raw integer pick list states, numbered 0 to 5, to enum constants.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class PickItemListStateType(val value: Int) {

    NONE(0),
    REGISTER(1),
    TESTING(2),
    INPROGRESS(3),
    PENDING(4),
    CLOSED(5);


    /**
     * Int.equals compares by value, so this gives the same result as the == checks in the other
     * enums.
     */
    fun equals(other: Int): Boolean {
        return this.value.equals(other)
    }

    companion object {
        fun from(value: Int): PickItemListStateType {
            // Codes outside 0 to 5 map to NONE.
            return PickItemListStateType.values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
