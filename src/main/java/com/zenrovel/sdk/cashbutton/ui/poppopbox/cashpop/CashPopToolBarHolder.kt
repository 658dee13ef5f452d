package com.zenrovel.sdk.cashbutton.ui.poppopbox.cashpop

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenvitec.buzzad.benefit.pop.toolbar.PopMenuItemType
import com.zenvitec.buzzad.benefit.pop.toolbar.PopToolbarHolder

/** The toolbar of the cash pop's feed: the app's name and the feed's cash points; a tap closes the feed. */
class CashPopToolBarHolder : PopToolbarHolder {
    private var view: View? = null
    private var cashPoint: TextView? = null

    override fun getView(activity: Activity, unitId: String?): View = LinearLayout(activity).apply {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(activity).apply {
            text = PrefRepository.AppInfo.name
            setTypeface(typeface, Typeface.BOLD)
            setPadding(0, 0, padding, 0)
        })
        cashPoint = TextView(activity)
        addView(cashPoint)
        setOnClickListener { activity.finish() }
        view = this
    }

    override fun setVisibility(visible: Boolean) {
        view?.toVisible(visible)
    }

    /** The points are shown in cash, as the feed's ad rows show their rewards. */
    override fun setCashPoint(point: Int) {
        cashPoint?.text = "${ZenviTecBenefitHelper.getRewardExchangeCash(point)} ${AppConstants.Setting.AppInfo.currencyName}"
    }

    // the cash pop's toolbar has no menu items, so no dots
    override fun setNotificationDotVisibility(type: PopMenuItemType, visible: Boolean) {}
}
