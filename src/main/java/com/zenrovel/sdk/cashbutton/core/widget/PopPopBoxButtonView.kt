/*
 * Shows a PopPopBox button only when CashPop is in use, with the frame background and quantity
 * text chosen from AppDataStore.PopPopBox.isAvailable(). updatePopPopBoxAvailable() runs once at
 * construction and can be called again by the owner to refresh. The tap behaviour is supplied by
 * the owner through action(), which wraps the given callback in a debounced click.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseButtonView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPoppopBoxButtonBinding

internal class PopPopBoxButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseButtonView<AvtcbLyComponentPoppopBoxButtonBinding>(context, attrs) {

    companion object {
        const val NAME: String = "PopPopBoxButtonView"
    }

    init {
        updatePopPopBoxAvailable()
    }

    fun action(callback: () -> Unit) {
        setOnClickWithDebounce {
            callback()
        }
    }

    /**
     * When useCashPop() is false the binding is left as it was and only visibility changes. When
     * true, available picks the on drawable with the quantity string, and unavailable picks the
     * off drawable with the empty-quantity string.
     */
    fun updatePopPopBoxAvailable() {
        // # CashPop 사용 시에만 상태를 갱신하고 표시합니다.
        if (ZenviTecBenefitHelper.useCashPop()) {
            // usePopPopBox appears only in this log line and plays no part in the display choice.
            LogTracer.i { "$NAME -> usePopPopBox -> ${AppConstants.Setting.PopPopBox.usePopPopBox} ${ZenviTecBenefitHelper.useCashPop()} , updatePopPopBoxAvailable -> ${AppDataStore.PopPopBox.isAvailable()}" }
            binding.avtCpCpbblPopPopBoxButtonFrame.setBackgroundResource(
                if (AppDataStore.PopPopBox.isAvailable()) {
                    R.drawable.avtcb_vd_poppop_box_button_on
                } else {
                    R.drawable.avtcb_vd_poppop_box_button_off
                }
            )
            binding.avtCpCpbblPopPopBoxQuantity.text = if (AppDataStore.PopPopBox.isAvailable()) {
                getContext().getString(R.string.zenrovel_string_box_button_quantity)
            } else {
                getContext().getString(R.string.zenrovel_string_box_button_quantity_empty)
            }
        }
        // Visibility is set on every call, outside the branch, so a change in CashPop use is
        // reflected the next time this runs.
        this.toVisible(ZenviTecBenefitHelper.useCashPop())
    }
}
