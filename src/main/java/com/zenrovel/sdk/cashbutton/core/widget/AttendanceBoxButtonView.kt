/*
 * Shows the attendance-box button only when the feature is enabled and a box is worth offering.
 * The same availability flag also chooses its background and quantity text. init runs the check
 * once with its defaults, and callers re-run it to refresh the button. A debounced handler passes
 * clicks to the callback given to action.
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
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentAttendanceBoxButtonBinding

internal class AttendanceBoxButtonView(context: Context, attrs: AttributeSet? = null) : BaseButtonView<AvtcbLyComponentAttendanceBoxButtonBinding>(context, attrs) {

    companion object {
        const val NAME = "AttendanceBoxButtonView"
    }

    init {
        updateAttendanceBoxAvailable()
    }

    fun action(callback: () -> Unit) {
        this@AttendanceBoxButtonView.setOnClickWithDebounce {
            callback()
        }
    }

    /**
     * Visibility stays false unless the feature flag is on. Drawable and text are left untouched
     * when the flag is off.
     */
    fun updateAttendanceBoxAvailable(forceShow: Boolean = false, callback: (isShow: Boolean) -> Unit = {}) {
        var isShow = false
        if (AppConstants.Setting.AttendanceBox.useAttendanceBox) {
            binding.avtCpCabblAttendanceBoxFrame.setBackgroundResource(
                if (AppDataStore.AttendanceBox.isAvailable) R.drawable.avtcb_vd_attendance_box_button else R.drawable.avtcb_vd_attendance_box_button_off
            )
            binding.avtCpCabblAttendanceBoxQuantity.setText(
                if (AppDataStore.AttendanceBox.isAvailable) context.getString(R.string.zenrovel_string_box_button_quantity) else context.getString(R.string.zenrovel_string_box_button_quantity_empty)
            )
            // Example: feature on, box available, balance 0 gives shown; balance 5 gives hidden
            // unless forceShow is true; box unavailable with forceShow true gives shown with the
            // off drawable.
            isShow = forceShow || (AppDataStore.AttendanceBox.isAvailable && AppDataStore.Coin.balance == 0)
        }
        LogTracer.i { "AttendanceBoxButtonView -> forceShow : $forceShow, isShow : $isShow useAttendanceBox -> ${AppConstants.Setting.AttendanceBox.useAttendanceBox} , isAvailable -> ${AppDataStore.AttendanceBox.isAvailable} AppDataStore.Coin.balance : ${AppDataStore.Coin.balance}" }
        this@AttendanceBoxButtonView.toVisible(isShow)
        // The final visibility is handed back so callers can react, for example by adjusting
        // surrounding layout.
        callback(isShow)
    }
}
