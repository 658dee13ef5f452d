/*
 * Shows a full-screen, cancelable dialog with a switch that turns the cash button's snooze off or
 * on. Each show reads PrefRepository.Config.snoozeExpireDate to set the switch and fills the
 * description with the snooze period from AppConstants. Only after that does it attach the
 * listener that forwards user toggles to CashButtonConfig.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentSnoozeSettingPopupDialogBinding

internal class SnoozeSettingPopupDialog(private val activity: Activity) : BaseCustomDialog<AvtcbLyComponentSnoozeSettingPopupDialogBinding>(activity, R.style.Zenrovel_Widget_Dialog_Popup) {
    init {
        this.window?.apply {
            val windowLayout = WindowManager.LayoutParams()
            windowLayout.copyFrom(this@apply.attributes)
            windowLayout.dimAmount = 0.8f
            windowLayout.width = WindowManager.LayoutParams.MATCH_PARENT
            windowLayout.height = WindowManager.LayoutParams.MATCH_PARENT
            windowLayout.windowAnimations = R.style.Zenrovel_Animation_Dialog
            this@apply.attributes = windowLayout
        }
        // Unlike PopupDialog, this dialog closes on a back press or an outside tap.
        this.setCancelable(true)
    }

    private fun onPreDialogShow() {
        // The switch reads as on when the stored snooze expiry is 0L. Any other value leaves it
        // off.
        binding.avtCpAlcsspdCashButtonSwitch.isChecked = (PrefRepository.Config.snoozeExpireDate == 0L)
        val period = AppConstants.Setting.Snooze.period
        binding.avtCpAlcsspdTvDescription.text = String.format(activity.getString(R.string.zenrovel_string_snooze_setting_popup_exposure_period_description), period)
        // This listener is attached after isChecked is set, so the initial state above does not
        // trigger a snooze change. Checking the switch calls setCashButtonSnoozeOff, and
        // unchecking it calls setCashButtonSnoozeOn with the period converted to Int.
        binding.avtCpAlcsspdCashButtonSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // On 되었을 때
                CashButtonConfig.setCashButtonSnoozeOff()
            } else {
                // Off 되었을 때
                CashButtonConfig.setCashButtonSnoozeOn(period.toInt())
            }
        }
        binding.avtCpAlcsspdClose.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Refreshes the switch and description from the current preferences before each display.
     */
    override fun show() {
        onPreDialogShow()
        super.show()
    }
}
