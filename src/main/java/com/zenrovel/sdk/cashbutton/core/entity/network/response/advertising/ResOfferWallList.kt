/*
 * Parses the offerwall array once into offerWalls, then builds per-tab lists from it, dropping the
 * ad IDs hidden in PrefRepository. A row's section is derived from its journeyState, so
 * changeSection moves an ad between the in-progress and completed tabs without a new request.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallListType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallProductType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import org.json.JSONObject

/** All offerwall ads of the user; each tab shows a part of them. */
internal class ResOfferWallList : EnvelopeSuccess() {
    /**
     * makeBody appends, so parsing a second response into the same instance adds its rows after
     * the first.
     */
    var offerWalls: MutableList<OfferWallItemEntity> = mutableListOf()
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("offerwalls").let { rows ->
            for (index in 0 until rows.length()) {
                // getJSONObject throws JSONException if a row is not an object.
                val row = rows.getJSONObject(index)
                offerWalls.add(
                    OfferWallItemEntity(
                        advertiseID = row.toStringValue("advertiseID"),
                        title = row.toStringValue("title"),
                        iconUrl = row.toStringValue("iconUrl"),
                        reward = row.toIntValue("reward"),
                        category = row.toStringValue("category"),
                        productID = OfferWallProductType.from(row.toStringValue("productID")),
                        journeyState = OfferWallJourneyType.from(row.toIntValue("journeyState"))
                    )
                )
            }
        }
    }

    /** Moves one ad to the state the detail screen reported. */
    fun changeSection(item: OfferWallItemEntity, journeyType: OfferWallJourneyType) {
        // Mutates the shared entity in place; the next makeOfferwallList call sees the new
        // section, so COMPLETED_FAILED moves an ad from "inprogress" to "completed".
        item.journeyState = journeyType
    }

    /**
     * The tab's ads without the hidden ones: by section (in progress / completed), by category, or
     * both; in-progress ads come first.
     */
    fun makeOfferwallList(tab: OfferWallTabEntity): List<OfferWallItemEntity> {
        // Read once per call, so a change to the hidden set shows on the next call.
        val hidden = PrefRepository.OfferWall.hiddenItems
        // sortedBy is stable, so each group keeps the server's order.
        return offerWalls.filter { item ->
            !hidden.contains(item.advertiseID) && when (tab.listType) {
                // Example: a MIX tab with "completed" and "game" keeps every completed ad plus
                // in-progress ads whose category is "game".
                OfferWallListType.ONLY_SECTION -> tab.sectionList.contains(item.section)
                OfferWallListType.ONLY_CATEGORY -> tab.sectionList.contains(item.category)
                OfferWallListType.MIX -> tab.sectionList.contains(item.section) || tab.sectionList.contains(item.category)
            }
        }.sortedBy { if (it.section == "inprogress") 0 else 1 }
    }
}
