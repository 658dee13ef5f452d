/*
 * An offerwall ad's journey states, codes 0 to 4; from maps an unknown code, for example 7, to
 * NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class OfferWallJourneyType(val value: Int) {
    NONE(0),
    PARTICIPATE(1),
    COMPLETED_NOT_REWARDED(2),
    COMPLETED_REWARDED(3),
    COMPLETED_FAILED(4);

    companion object {
        fun from(value: Int): OfferWallJourneyType = values().firstOrNull { it.value == value } ?: NONE
    }
}
