/*
 * Called once per JSON object, it builds an OfferWallTabEntity and appends it to the list given at
 * construction, so repeated calls keep adding tabs to that same list.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallListType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import java.util.ArrayList
import org.json.JSONObject

internal class OfferWallTabListParser(
    private val tabList: ArrayList<OfferWallTabEntity>
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        // sectionList is split on commas: for example, a,b gives [a, b], and an empty string gives
        // one empty entry.
        tabList.add(
            OfferWallTabEntity(
                it.toStringValue("tabID"),
                it.toStringValue("tabName"),
                OfferWallListType.from(it.toIntValue("listType")),
                it.toIntValue("sortOrder"),
                it.toStringValue("sectionList").split(",")
            )
        )
    }
}
