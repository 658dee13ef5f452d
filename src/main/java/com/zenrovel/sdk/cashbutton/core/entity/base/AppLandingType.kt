/*
 * Landing targets keyed by string; from accepts either the value or the enum name, ignoring case,
 * and returns NONE otherwise.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class AppLandingType(val value: String) {
    NONE(""),
    OFFERWALL("offerwall"),
    NEWSPICK("newspick"),
    ITEMPICK("itempick"),
    INVENTORY("inventory"),
    NOTICE("notice"),
    EXTERNAL_LINK("link"),
    FROM_NOTIFICATION("notification");

    companion object {
        fun from(value: String): AppLandingType {
            // Example: "Link" and "external_link" both give EXTERNAL_LINK; an unknown key gives
            // NONE.
            return values().firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) } ?: NONE
        }
    }
}
