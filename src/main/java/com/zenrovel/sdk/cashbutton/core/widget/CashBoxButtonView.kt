/*
 * Shows the cash-box button whenever the cash-box feature is enabled, and styles it by the box's
 * availability. init applies the current state once, and callers re-run updateCashBoxAvailable to
 * refresh it. Clicks reach the callback passed to action through a debounced handler.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseButtonView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashBoxButtonBinding

internal class CashBoxButtonView(context: Context, attrs: AttributeSet? = null) : BaseButtonView<AvtcbLyComponentCashBoxButtonBinding>(context, attrs) {

    companion object {
        const val NAME = "CashBoxButtonView"
    }

    init {
        updateCashBoxAvailable()
    }

    fun action(callback: () -> Unit) {
        this@CashBoxButtonView.setOnClickWithDebounce {
            callback()
        }
    }

    /**
     * Unlike the attendance button, visibility depends only on the feature flag. For example,
     * feature on with the box unavailable gives a visible button with the off drawable and the
     * empty-quantity text.
     */
    fun updateCashBoxAvailable() {
        if (AppConstants.Setting.CashBox.useCashBox) {
            LogTracer.i { "CashBoxButtonView -> useCashBox -> ${AppConstants.Setting.CashBox.useCashBox} , updateCashBoxAvailable -> ${AppDataStore.CashBox.isAvailable}" }
            binding.avtCpCcbblCashBoxFrame.setBackgroundResource(
                if (AppDataStore.CashBox.isAvailable) R.drawable.avtcb_vd_cash_box_button else R.drawable.avtcb_vd_cash_box_button_off
            )
            binding.avtCpCcbblCashBoxQuantity.setText(
                if (AppDataStore.CashBox.isAvailable) context.getString(R.string.zenrovel_string_box_button_quantity) else context.getString(R.string.zenrovel_string_box_button_quantity_empty)
            )
        }
        // With the feature off, the view is hidden and its drawable and text are left as they
        // were.
        toVisible(AppConstants.Setting.CashBox.useCashBox)
    }
}
