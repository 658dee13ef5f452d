/*
 * Turns the popups array of a success body into a list of PopupItemEntity. The five string fields
 * are copied as received, and the integer displayType is mapped through PopupNoticeType.from. Rows
 * keep the order of the array.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.entity.base.PopupNoticeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResPopup : EnvelopeSuccess() {
    var popups: MutableList<PopupItemEntity> = mutableListOf()
        /**
         * Appended to in array order; makeBody does not clear it first, so a second call adds the
         * rows again.
         */
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("popups").let { rows ->
            for (index in 0 until rows.length()) {
                val row = rows.getJSONObject(index)
                // landing and landingDetail stay raw strings here, and only displayType becomes an
                // enum.
                popups.add(
                    PopupItemEntity(
                        popupID = row.toStringValue("popupID"),
                        title = row.toStringValue("title"),
                        imageUrl = row.toStringValue("imageUrl"),
                        landing = row.toStringValue("landing"),
                        landingDetail = row.toStringValue("landingDetail"),
                        displayType = PopupNoticeType.from(row.toIntValue("displayType"))
                    )
                )
            }
        }
    }
}
