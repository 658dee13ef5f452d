/*
 * Turns one success body into a day's cash-button total, a row count and a list of history rows.
 * makeBody first reads the two integers, then walks the history array and builds one
 * HistoryCashEntity per element. The two integer type codes of each row are mapped through the
 * from functions of CashHistoryType and CashHistoryRelationType.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryCashEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

/** A page of one day's history: the day's cash-button total, the rows and the day's row count. */
internal class ResCashHistory : EnvelopeSuccess() {
    var button: Int = 0
        private set
    /**
     * Rows are appended in array order to whatever the list already holds, because makeBody never
     * clears it.
     */
    var history: MutableList<HistoryCashEntity> = mutableListOf()
        private set
    /**
     * Comes from the body's own totalCount field, so it can differ from history.size on this page.
     */
    var totalCount: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResCashHistory.button = toIntValue("button")
            this@ResCashHistory.totalCount = toIntValue("totalCount")
            val rows = toJSONArrayValue("history")
            for (index in 0 until rows.length()) {
                val row = rows.getJSONObject(index)
                // An empty createDateTime becomes null instead of reaching DateTime.parse, which
                // would throw on it. Any other text must be in a format Joda's DateTime.parse
                // accepts.
                this@ResCashHistory.history.add(
                    HistoryCashEntity(
                        historyType = CashHistoryType.from(row.toIntValue("historyType")),
                        historyRelationType = CashHistoryRelationType.from(row.toIntValue("historyRelationType")),
                        description = row.toStringValue("description"),
                        subject = row.toStringValue("subject"),
                        cash = row.toIntValue("cash"),
                        createDateTime = row.toStringValue("createDateTime").takeIf { it.isNotEmpty() }?.let { DateTime.parse(it) }
                    )
                )
            }
        }
    }
}
