/*
 * Converts raw integer window styles of 0 or 1 to enum constants and compares constants with raw
 * integers.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class WindowStyleType(val value: Int) {
    NORMAL(0),
    POPUP(1);
    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {
        fun from(value: Int): WindowStyleType {
            // Other values, such as 2, fall back to NORMAL.
            return WindowStyleType.values().firstOrNull { it.value == value } ?: NORMAL
        }
    }
}
