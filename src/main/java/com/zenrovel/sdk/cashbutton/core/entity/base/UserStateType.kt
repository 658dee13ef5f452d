/*
 * Converts raw integer user states, whose codes are not contiguous, to enum constants.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class UserStateType(val value: Int) {
    IDLE(1),
    DORMANCY(7),
    BLOCKED(8),
    WITHDRAW(9);

    fun equals(other: Int): Boolean {
        return this.value == other
    }

    companion object {

        fun from(value: Int): UserStateType {
            // Codes with no constant, such as 2, fall back to IDLE.
            return values().firstOrNull { it.value == value } ?: IDLE
        }
    }
}
