package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item

import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType
import org.joda.time.DateTime

/** One row of the cash history. */
internal data class HistoryCashEntity(
    val historyType: CashHistoryType,
    val historyRelationType: CashHistoryRelationType,
    val description: String,
    val subject: String,
    val cash: Int,
    val createDateTime: DateTime?,
    var hasMoreFooter: Boolean = false
)
