/*
 * App stores by name; from ignores case and falls back to GOOGLEPLAY for unknown names.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class AppMarketType(val value: String) {
    GOOGLEPLAY("GOOGLEPLAY"),
    ONESTORE("ONESTORE");

    companion object {
        fun from(value: String): AppMarketType {
            return values().firstOrNull { it.value.equals(value, true) } ?: GOOGLEPLAY
        }
    }
}
