package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallListType

/** One offerwall tab: the section keys ("inprogress", "completed" or a category) it lists. */
internal data class OfferWallTabEntity(
    val tabID: String,
    val tabName: String,
    val listType: OfferWallListType,
    val sortOrder: Int,
    val sectionList: List<String>
)
