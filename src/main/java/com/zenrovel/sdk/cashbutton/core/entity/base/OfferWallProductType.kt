/*
 * Offerwall product kinds by code; from ignores case, so "cpi" gives CPI, and unknown codes give
 * NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class OfferWallProductType(val value: String) {
    NONE(""),
    CPI("CPI"),
    CPFL("CPFL"),
    CPIF("CPIF");

    companion object {
        fun from(value: String): OfferWallProductType = values().firstOrNull { it.value.equals(value, true) } ?: NONE
    }
}
