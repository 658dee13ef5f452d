package com.zenrovel.sdk.cashbutton.ui.poppopbox.cashpop

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.AppConstants

/** The toolbar of the cash pop's feed: the app's name, and closing the feed. */
class CashPopToolBarHolder {
    fun getView(activity: Activity): View = TextView(activity).apply {
        text = AppConstants.Setting.AppInfo.name
        setOnClickListener { activity.finish() }
    }
}
