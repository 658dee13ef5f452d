package com.zenrovel.sdk.cashbutton.ui.poppopbox.cashpop

import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.core.widget.PopPopBoxButtonInCashPop

/**
 * Fills the bottom utility area of the cash pop with the pop-pop box button.
 */
class CashPopBottomUtilityLayoutHandler {
    fun onLayoutCreated(layout: ViewGroup) {
        layout.addView(PopPopBoxButtonInCashPop(layout.context))
    }
}
