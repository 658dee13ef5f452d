/*
 * Request body with the app and user IDs plus the date and paging fields. The properties are var,
 * so a caller can change page between requests, and each read of bodyArgs sends the current
 * values. The defaults ask for page 1 with 20 rows.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

/** One page of one day's cash history. */
internal class ReqCashHistory(
    var year: Int = 0,
    var month: Int = 0,
    var date: Int = 0,
    var page: Int = 1,
    var count: Int = 20
) : IEnvelopeReuqest {
    override val bodyArgs: HashMap<String, Any>
        get() = hashMapOf(
            "appID" to CashButtonConfig.appID,
            "userID" to AppConstants.Account.userID,
            "year" to year,
            "month" to month,
            "date" to date,
            "page" to page,
            "count" to count
        )
}
