/*
 * A full-screen, dimmed guide dialog that the user can close only through its close icon, offering
 * a switch to turn on the cash pop service. `show` fills in the guide text, hides the service row
 * when the notification bar is already allowed, and wires the switch so that turning it on runs
 * `checkCashPop`. `checkCashPop` asks for age verification, then a permission check, and starts or
 * stops the service directly only when the user was not sent to a permission screen. After such a
 * detour, the host should call `onResume` to resync the switch with the overlay permission.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.extension.getToHtml
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPoppopBoxGuidePopupDialogBinding

internal class PopPopBoxGuidePopupDialog(internal val activity: Activity) : BaseCustomDialog<AvtcbLyComponentPoppopBoxGuidePopupDialogBinding>(activity, R.style.Zenrovel_Widget_Dialog_Popup) {

    companion object {
        const val NAME = "PopPopBoxGuidePopupDialog"
    }

    init {
        // Copies the current window attributes first, so only dim, size and animation are
        // overridden and other settings are kept.
        this.window?.apply {
            val newLayoutParams = WindowManager.LayoutParams()
            newLayoutParams.copyFrom(this.attributes)
            newLayoutParams.dimAmount = 0.8f
            newLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            newLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            newLayoutParams.windowAnimations = R.style.Zenrovel_Animation_Dialog
            this.attributes = newLayoutParams
        }
        // Back press and outside touches do not close the dialog.
        setCancelable(false)
    }

    /**
     * Set from the permission callback. When true, the user went to a settings screen, so
     * `onResume` reads the overlay permission again.
     */
    var isLandingCheckPermission: Boolean = false

    /**
     * Raised while the callback sets the switch itself, so that change skips the checked-change
     * listener.
     */
    private var isSyncingSwitch: Boolean = false

    //<editor-fold desc="### Private Method(s) ...">
    internal fun checkCashPop(useNotification: Boolean) {
        if (binding.avtCpCpbgpdSwitchCashpopService.isChecked != useNotification) {
            binding.avtCpCpbgpdSwitchCashpopService.isChecked = useNotification
        }
        // The switch stays off until the permission callback reports a result. With
        // `useNotification` false, nothing else happens.
        binding.avtCpCpbgpdSwitchCashpopService.isChecked = false
        if (useNotification) {
            AgeVerifyHelper.ageVerify(context = context) {
                // This lambda parameter shadows the outer `useNotification`, so the branches below
                // use the callback's value.
                ZenviTecBenefitHelper.checkPermissionCashPop(activity) { useNotification, landingPermission ->
                    LogTracer.i { "PopPopBoxGuidePopupDialog -> checkPermissionCashPop -> isLandingPermissionSetting : $landingPermission hasPermis\u00e5\u00df\u0192sion : ${ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(activity)}" }
                    isLandingCheckPermission = landingPermission
                    isSyncingSwitch = true
                    binding.avtCpCpbgpdSwitchCashpopService.isChecked = useNotification
                    isSyncingSwitch = false
                    // After a detour to settings, the service is neither started nor stopped here.
                    // `onResume` only updates the switch.
                    if (landingPermission.not()) {
                        if (useNotification) {
                            ZenviTecBenefitHelper.startCashPop(activity)
                        } else {
                            ZenviTecBenefitHelper.stopCashPop(activity)
                        }
                    }
                }
            }
        }
    }

    private fun onPreDialogShow() {
        binding.avtCpCpbgpdSwitchCashpopService.trackTintList = ContextCompat.getColorStateList(context, R.color.avtcb_color_button_default)
        with(binding.avtCpCpbgpdWarnText) {
            movementMethod = ScrollingMovementMethod()
            text = activity.getString(R.string.zenrovel_string_cashpop_service_guide_text).getToHtml()
        }

        with(binding.avtCpCpbgpdLyCashpopService) {
            with(PrefRepository.Account) {
                // The row shows only when the notification bar is not yet allowed, so the switch
                // normally starts unchecked.
                toVisible(isVisible = !allowCashPopNotificationBar)
                binding.avtCpCpbgpdSwitchCashpopService.isChecked = allowCashPopNotificationBar
            }
        }
        binding.avtCpCpbgpdSwitchCashpopService.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked || isSyncingSwitch) return@setOnCheckedChangeListener
            // If the Haru flag is true, `checkCashPop(true)` runs regardless of the account
            // preference. Otherwise a stored `false` leaves the switch off.
            if (AppConstants.Setting.NotificationBar.useHaruNotification) {
                checkCashPop(AppConstants.Setting.NotificationBar.useHaruNotification)
            } else {
                checkCashPop(PrefRepository.Account.allowNotificationBar)
            }
        }

        if (AppDataStore.PopPopBox.isAvailable().not()) {
            activity.showToast(R.string.zenrovel_string_poppop_box_toast_is_not_available_info_message)
        }
    }
    //</editor-fold>

    override fun show() {
        // Failures in showing or setup are logged, not rethrown, and the close listener below is
        // attached either way.
        try {
            super.show()
            onPreDialogShow()
        } catch (ex: Exception) {
            LogTracer.e { "PopPopBoxGuidePopupDialog -> show -> Exception: {${ex.message}}" }
        }
        binding.avtCpCpbgpdIvClose.setOnClickListener {
            this.dismiss()
        }
    }

    fun onResume() {
        // Only after a settings detour. The switch then mirrors whether overlay permission is now
        // granted.
        if (isLandingCheckPermission) {
            binding.avtCpCpbgpdSwitchCashpopService.isChecked = ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(activity)
        }
    }
}
