package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallProductType

/** One offerwall ad of the list. */
internal data class OfferWallItemEntity(
    val advertiseID: String,
    val title: String,
    val iconUrl: String,
    val reward: Int,
    val category: String,
    val productID: OfferWallProductType,
    var journeyState: OfferWallJourneyType
) {
    /** Completed ads (rewarded or failed) sit in the "completed" section, the rest in "inprogress". */
    val section: String
        get() = when (journeyState) {
            OfferWallJourneyType.COMPLETED_REWARDED, OfferWallJourneyType.COMPLETED_FAILED -> "completed"
            else -> "inprogress"
        }
}
