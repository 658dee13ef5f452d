/*
 * Converts login provider strings to enum constants, ignoring letter case.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class UserProviderType(val value: String) {
    GUEST("guest"),
    RECOVERY("recovery");

    fun equals(other: String): Boolean {
        return this.value.equals(other, true)
    }

    companion object {

        fun from(value: String): UserProviderType {
            // "Recovery" gives RECOVERY, while any unmatched provider, not only "guest", is
            // treated as GUEST.
            return values().firstOrNull { it.value.equals(other = value, true) } ?: GUEST
        }
    }
}
