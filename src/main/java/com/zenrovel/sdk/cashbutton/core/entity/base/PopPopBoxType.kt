/*
 * Converts raw integer box states to enum constants.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class PopPopBoxType(val value: Int) {
    /**
     * Shares value 0 with BOX_READY, so equals(0) is true for both, and from(0) returns this
     * constant because firstOrNull takes the first declared match.
     */
    BOX_NON_INITIALIZED(0),
    BOX_READY(0),
    BOX_WELCOME(1),
    BOX(2),
    BOX_OPEN_COMPLETE(3);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {

        const val NAME = "parcel:pop_pop_box_type"
        fun from(value: Int): PopPopBoxType {
            // BOX_READY is therefore reached only for unmatched codes such as 5.
            return PopPopBoxType.values().firstOrNull { it.value == value } ?: BOX_READY
        }
    }
}
