/*
 * Converts raw integer popup notice modes to enum constants and compares constants with raw
 * integers.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class PopupNoticeType(val value: Int) {
    ONETIME(1),
    TODAY(2),
    NEVER(3);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {
        fun from(value: Int): PopupNoticeType {
            // Unknown codes, such as 0, fall back to ONETIME.
            return PopupNoticeType.values().firstOrNull { it.value == value } ?: ONETIME
        }
    }
}
