/*
 * Converts single-letter gender codes to enum constants, ignoring case, and supplies a fixed text
 * for each constant.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class UserGenderType(val value: String) {

    NONE("X"),
    MALE("M"),
    FEMALE("F");

    fun equals(other: String): Boolean {
        return this.value.equals(other, true)
    }

    /**
     * Tests value rather than the constant, returning one fixed text for MALE and another for
     * FEMALE, and an empty string for NONE.
     */
    fun toNameValue(): String {
        return when {
            this.value.equals("M", true) -> "남"
            this.value.equals("F", true) -> "여"
            else -> ""
        }
    }

    companion object {

        fun from(value: String): UserGenderType {
            // So "m" gives MALE, and unknown codes give NONE.
            return values().firstOrNull { it.value.equals(other = value, true) } ?: NONE
        }
    }
}
