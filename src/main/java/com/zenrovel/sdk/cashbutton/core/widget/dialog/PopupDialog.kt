/*
 * Shows a full-screen popup notice whose image Glide fetches before the dialog exists:
 * createDialog preloads the image and passes the caller either a new dialog or null through its
 * callback. When shown, the dialog reveals one of three button groups based on the notice's
 * display type. Every button or image tap reports DISMISS or LANDING to the IPopupAction and then
 * dismisses the dialog. Some of the close-style buttons first record the popup ID in
 * PrefRepository.PopupNotice.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.PopupNoticeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPopupDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener

/**
 * The constructor is private, so instances come only from createDialog's success path, after the
 * image has loaded.
 */
internal class PopupDialog private constructor(
    private val activity: Activity,
    private val popupItemEntity: PopupItemEntity,
    private val popupAction: IPopupAction,
) : BaseCustomDialog<AvtcbLyComponentPopupDialogBinding>(activity, R.style.Zenrovel_Widget_Dialog_Popup), View.OnClickListener {
    /**
     * Reported to IPopupAction: DISMISS for any close-style button and LANDING for a tap on the
     * content image.
     */
    enum class PopupActionType {
        DISMISS,
        LANDING;
    }

    interface IPopupAction {
        fun onAction(actionType: PopupActionType)
    }

    companion object {
        internal const val NAME = "PopupDialog"

        /**
         * The callback runs from Glide's request listener with null when the image fails to load,
         * or with a ready dialog when it succeeds. The load uses the application context, so it is
         * not tied to the activity's lifecycle.
         */
        fun createDialog(
            activity: Activity,
            popupItemEntity: PopupItemEntity,
            popupAction: IPopupAction,
            callback: (PopupDialog?) -> Unit,
        ) {
            val request = Glide.with(CashButtonConfig.appContext)
                .load(popupItemEntity.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        callback.invoke(null)
                        // Returning false lets Glide carry on with its default handling of the
                        // failure.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        callback.invoke(PopupDialog(activity, popupItemEntity, popupAction))
                        return false
                    }
                })
            // preload the image at its original size before the dialog is created
            request.preload()
        }
    }

    /**
     * This loader is bound to the application context and is used in onPreDialogShow to put the
     * image into the content view.
     */
    private val glider = Glide.with(CashButtonConfig.appContext)

    init {
        // Copies the current window attributes before overriding dim, size and animation, so any
        // other attributes set by the dialog style are kept.
        this.window?.apply {
            val windowLayout = WindowManager.LayoutParams()
            windowLayout.copyFrom(this@apply.attributes)
            windowLayout.dimAmount = 0.8f
            windowLayout.width = WindowManager.LayoutParams.MATCH_PARENT
            windowLayout.height = WindowManager.LayoutParams.MATCH_PARENT
            windowLayout.windowAnimations = R.style.Zenrovel_Animation_Dialog
            this@apply.attributes = windowLayout
        }
        // Back presses and outside taps do not close the popup, so the user can leave it only
        // through the views handled in onClick.
        this.setCancelable(false)
    }

    private fun onPreDialogShow() {
        // Exactly one button group is made visible per display type: ONETIME shows the close
        // group, TODAY the today group and NEVER the never group.
        when (popupItemEntity.displayType) {
            PopupNoticeType.ONETIME -> {
                binding.avtCpCpdlLyPopupNoticeButtonClose.toVisible(true)
                binding.avtCpCpdlLyPopupNoticeButtonNever.toVisible(false)
                binding.avtCpCpdlLyPopupNoticeButtonToday.toVisible(false)
            }
            PopupNoticeType.TODAY -> {
                binding.avtCpCpdlLyPopupNoticeButtonClose.toVisible(false)
                binding.avtCpCpdlLyPopupNoticeButtonNever.toVisible(false)
                binding.avtCpCpdlLyPopupNoticeButtonToday.toVisible(true)
            }
            PopupNoticeType.NEVER -> {
                binding.avtCpCpdlLyPopupNoticeButtonClose.toVisible(false)
                binding.avtCpCpdlLyPopupNoticeButtonNever.toVisible(true)
                binding.avtCpCpdlLyPopupNoticeButtonToday.toVisible(false)
            }
        }
        // All six views share this dialog as their listener, and onClick tells them apart by view
        // ID.
        binding.avtCpCpdlIvPopupNoticeContent.setOnClickListener(this)
        binding.avtCpCpdlTvPopupNoticeClose.setOnClickListener(this)
        binding.avtCpCpdlTvPopupNoticeToday.setOnClickListener(this)
        binding.avtCpCpdlTvPopupNoticeNever.setOnClickListener(this)
        binding.avtCpCpdlTvPopupNoticeTodayClose.setOnClickListener(this)
        binding.avtCpCpdlTvPopupNoticeNeverClose.setOnClickListener(this)
        // Clips the image to the view's outline shape, so the image cannot draw past the view's
        // background outline.
        binding.avtCpCpdlIvPopupNoticeContent.clipToOutline = true
        glider.load(popupItemEntity.imageUrl).into(binding.avtCpCpdlIvPopupNoticeContent)
    }

    override fun onClick(v: View?) {
        // Each branch calls popupAction before dismiss. The close, never and today buttons each
        // store the popup ID with a different PrefRepository.PopupNotice call (addOneTime,
        // addAllDays, addOneDays). The two close buttons inside the today and never groups dismiss
        // without storing anything.
        when (v?.id) {
            R.id.avt_cp_cpdl_tv_popup_notice_close -> {
                PrefRepository.PopupNotice.addOneTime(popupItemEntity.popupID)
                popupAction.onAction(PopupActionType.DISMISS)
                this.dismiss()
            }
            R.id.avt_cp_cpdl_tv_popup_notice_never -> {
                PrefRepository.PopupNotice.addAllDays(popupItemEntity.popupID)
                popupAction.onAction(PopupActionType.DISMISS)
                this.dismiss()
            }
            R.id.avt_cp_cpdl_tv_popup_notice_today -> {
                PrefRepository.PopupNotice.addOneDays(popupItemEntity.popupID)
                popupAction.onAction(PopupActionType.DISMISS)
                this.dismiss()
            }
            R.id.avt_cp_cpdl_tv_popup_notice_today_close, R.id.avt_cp_cpdl_tv_popup_notice_never_close -> {
                popupAction.onAction(PopupActionType.DISMISS)
                this.dismiss()
            }
            // Tapping the image requests LANDING instead of DISMISS, and nothing is written to
            // PrefRepository for this popup.
            R.id.avt_cp_cpdl_iv_popup_notice_content -> {
                popupAction.onAction(PopupActionType.LANDING)
                this.dismiss()
            }
        }
    }

    /**
     * Visibility and listeners are set up before super.show(), so the dialog appears with the
     * right buttons. Because this runs on every show, the listeners are reassigned each time.
     */
    override fun show() {
        onPreDialogShow()
        super.show()
    }
}
