package com.zenrovel.sdk.cashbutton.ui.poppopbox.cashpop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.toLocale

/** The header of the cash pop's feed: the user's cash. */
class CashPopFeedHeaderViewAdapter {
    fun onCreateView(context: Context): View = TextView(context).apply {
        text = "${AppDataStore.Cash.balance.toLocale} ${AppConstants.Setting.AppInfo.currencyName}"
    }
}
