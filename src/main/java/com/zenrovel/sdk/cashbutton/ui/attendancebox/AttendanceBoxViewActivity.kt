/*
 * Runs the attendance box screen, whose boxStep moves from BOX_NON_INITIALIZED to BOX_READY after
 * the first attendance sync, then to BOX when the helper's setBoxViewCallback copies boxType, and
 * to BOX_OPEN_COMPLETE after a successful use request. setAttendanceBoxView redraws texts,
 * visibility and animation from boxStep, so every change of boxStep is followed by a call to it.
 * Taps on the box raise the animator's wave level, and the level reached either sends the use
 * request or shows a popup ad that the helper delivers through requestPopupADSuccessResult. While
 * the popup container is visible, box touches and both close controls do nothing.
 */
package com.zenrovel.sdk.cashbutton.ui.attendancebox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.queue.ADQueueFactory
import com.zenrovel.sdk.cashbutton.core.common.BoxViewHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxViewType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUse
import com.zenrovel.sdk.cashbutton.core.extension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAttendanceBox
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAttendanceBoxAcquireActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.boxAnimator.BoxAnimator

internal class AttendanceBoxViewActivity : AppBaseActivity<AvtcbLyAttendanceBoxAcquireActivityBinding>() {

    companion object {
        /**
         * Prefix of every log message written by this activity.
         */
        const val NAME = "AttendanceBoxViewActivity"
        const val CODE = "00000"
        /**
         * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come forward with the
         * activities above it cleared, instead of stacking a second one; close is passed unchanged
         * to the start extension.
         */
        fun start(activity: Activity, close: Boolean = false) {
            val intent = Intent(activity, AttendanceBoxViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.start(intent, ActivityTransitionType.NONE.value, close)
        }
    }

    /**
     * Created in onCreate, so any method that touches it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attendanceBoxViewHelper: BoxViewHelper
    private lateinit var attendanceBoxAnimator: BoxAnimator
    /**
     * False from the moment a popup is shown until its closeDelay elapses; only when true does the
     * popup close icon hide the container.
     */
    var isPopupCloseCondition = false
    /**
     * Assigned only in the attendance sync callback in onCreate, and setBoxViewCallback reads it,
     * so that callback must not fire before the sync has completed.
     */
    private lateinit var boxType: BoxStatusType
    /**
     * Last flag reported with a popup ad; it picks the bottom-margin factor in showPopupAD and the
     * visibility of the extra close-position icon.
     */
    private var allowExcludeNetwork = false
    /**
     * While it is BOX_NON_INITIALIZED, setAttendanceBoxView falls into its else branch and the
     * close button, progress bar and second tip are all hidden.
     */
    var boxStep: BoxStatusType = BoxStatusType.BOX_NON_INITIALIZED

    /**
     * The step must be set before drawing, because setAttendanceBoxView reads boxStep to show the
     * progress bar and ready text; the interstitial request comes only after that.
     */
    private fun initializeBoxView() {
        boxStep = BoxStatusType.BOX_READY
        setAttendanceBoxView()
        this.attendanceBoxViewHelper.requestInterstitial()
    }

    /**
     * Both outcomes resync attendance data. On failure, the dialog's action leaves through
     * exitActivityAD if the box was already opened, and otherwise just finishes.
     */
    private fun requestAttendanceBoxUse() {
        ApiAttendanceBox.postAttendanceBoxUse(object : IEnvelopeCallback<ResAttendanceBoxUse> {
            override fun onFailure(failure: EnvelopeFailure) {
                AppDataStore.AttendanceBox.synchronization()
                failure.showDialog(this@AttendanceBoxViewActivity) {
                    when (this@AttendanceBoxViewActivity.boxStep) {
                        BoxStatusType.BOX_OPEN_COMPLETE -> this@AttendanceBoxViewActivity.attendanceBoxViewHelper.exitActivityAD()
                        else -> this@AttendanceBoxViewActivity.finish()
                    }
                }
            }

            // boxStep is set before redrawing so the completed branch runs with the server's
            // rewardText. Cash is synced only after the attendance sync finishes, and its results
            // are ignored.
            override fun onSuccess(success: ResAttendanceBoxUse) {
                PrefRepository.Tips.showAttendanceBoxDailyGuideTips = false
                this@AttendanceBoxViewActivity.boxStep = BoxStatusType.BOX_OPEN_COMPLETE
                setAttendanceBoxView(rewardText = success.rewardText)
                AppDataStore.AttendanceBox.synchronization {
                    AppDataStore.Cash.synchronization { _, _ -> }
                }

            }
        })
    }

    /**
     * Stores the network flag, hides the container and empties the content view, so an old ad
     * never shows beside the new one.
     */
    private fun requestPopupADSuccessResult(adView: View, isExcludeNetwork: Boolean) {
        this.allowExcludeNetwork = isExcludeNetwork
        binding.avtCpAbaaLyPopupAdsContainer.toVisible(isVisible = false)
        binding.avtCpAbaaLyPopupAdsContent.removeAllViews()
        for (i in 0 until binding.avtCpAbaaLyPopupAdsContent.childCount) {
            binding.avtCpAbaaLyPopupAdsContent.getChildAt(i)?.let {
                binding.avtCpAbaaLyPopupAdsContent.removeView(it)
            }
        }

        // The ad is added on a later message-loop pass, so showPopupAD finds a child to show only
        // after this posted block has run.
        binding.avtCpAbaaLyPopupAdsContent.post {
            binding.avtCpAbaaLyPopupAdsContent.addView(adView)
        }
    }

    /**
     * Runs each time the BOX state is drawn; each setter replaces the view's previous listener, so
     * the handlers are not stacked.
     */
    private fun setBoxEventListener() {
        binding.avtCpAbaaIvAttendanceBox.setOnClickListener { }
        // Presses animate down and up; after the box is open, releases only animate and no longer
        // raise the wave.
        binding.avtCpAbaaIvAttendanceBox.setOnTouchListener() { v, event ->
            if (binding.avtCpAbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        LogTracer.i { "${NAME} -> setBoxEventListener -> ACTION_DOWN" }
                        this.attendanceBoxAnimator.animationBoxTouchDown()
                    }
                    MotionEvent.ACTION_UP -> {
                        LogTracer.i { "${NAME} -> setBoxEventListener -> ACTION_UP" }
                        this.attendanceBoxAnimator.animationBoxTouchUp()
                        if (this.boxStep != BoxStatusType.BOX_OPEN_COMPLETE) {
                            this.attendanceBoxAnimator.waveUp()
                            // the wave level reached decides between opening the box and showing the popup AD
                            when (this.attendanceBoxAnimator.getBoxWaveLevel()) {
                                // Only the exact levels 10000 and 8000 act, and any other level
                                // reached by waveUp leaves this release with no effect beyond the
                                // animation.
                                10000 -> {
                                    this.requestAttendanceBoxUse()
                                }
                                8000 -> {
                                    showPopupAD()
                                }
                            }
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own handling, such as the
            // click listener set above, still receives it.
            false
        }
        binding.avtCpAbaaBtClose.setOnClickListener {
            if (binding.avtCpAbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                if (this.boxStep == BoxStatusType.BOX_OPEN_COMPLETE) {
                    attendanceBoxViewHelper.exitActivityAD()
                }
                else {
                    this.finish()
                }
            }
        }
        binding.avtCpAbaaIvPopupAdsClose.setOnClickListener {
            LogTracer.i { "${NAME} -> isPopupCloseCondition -> ${isPopupCloseCondition}" }
            // A tap before the delay has elapsed is ignored, and the user must tap again later to
            // hide the popup.
            if (isPopupCloseCondition) {
                binding.avtCpAbaaLyPopupAdsContainer.toVisible(isVisible = false)
            }
        }
    }

    /**
     * Visibility is derived first: BOX_READY shows the second tip and the progress bar and hides
     * the close button, BOX_OPEN_COMPLETE shows only the close button, and BOX hides all three.
     */
    internal fun setAttendanceBoxView(rewardText: String = "") {
        binding.avtCpAbaaLyAttendanceBoxTipsDescript2.toVisible(this.boxStep == BoxStatusType.BOX_READY)
        binding.avtCpAbaaBtClose.toVisible(this.boxStep == BoxStatusType.BOX_OPEN_COMPLETE)
        binding.avtCpAbaaProgressAttendanceBoxReady.toVisible(this.boxStep == BoxStatusType.BOX_READY)
        when (this.boxStep) {
            BoxStatusType.BOX_READY -> {
                binding.avtCpAbaaTvAttendanceBoxTipsDescript.text = getString(R.string.zenrovel_string_attendance_box_ready_description).toHtml
            }
            BoxStatusType.BOX -> {
                binding.avtCpAbaaTvAttendanceBoxTipsTitle.let {
                    this.attendanceBoxAnimator.textChangeAnimation(it, getString(R.string.zenrovel_string_attendance_box_open_title))
                }
                binding.avtCpAbaaTvAttendanceBoxTipsDescript.text =
                    getString(R.string.zenrovel_string_attendance_box_open_description).toHtml
                this.setBoxEventListener()
            }
            // With rewardText "10", the formatted title gets focusLength 2. The default empty text
            // gives an empty toast and focusLength 0.
            BoxStatusType.BOX_OPEN_COMPLETE -> {
                LogTracer.i { "${NAME} --> setAttendanceBoxView --> BOX_OPEN_COMPLETE--> rewardText: $rewardText" }
                this.attendanceBoxViewHelper.showToast(rewardText)
                this.attendanceBoxAnimator.setBoxAnimationDrawable(resID = R.drawable.avtcb_ic_attendance_box_open)
                binding.avtCpAbaaTvAttendanceBoxTipsTitle.let {
                    this.attendanceBoxAnimator.textChangeAnimation(
                        tv = it,
                        text = String.format(getString(R.string.zenrovel_string_attendance_box_open_completed_title), rewardText),
                        focusLength = rewardText.length
                    )
                }
                binding.avtCpAbaaTvAttendanceBoxTipsDescript.text = getString(R.string.zenrovel_string_attendance_box_open_completed_description)
            }
            else -> {}
        }
    }

    /**
     * The popup sits above the box with a bottom margin of boxSize times position; for example, a
     * 300px box with a position of 0.5 gives 150px. Nothing is shown until
     * requestPopupADSuccessResult has placed a child in the content view.
     */
    private fun showPopupAD() {
        val boxSize = this.resources.getDimension(R.dimen.avt_cp_dimen_box_size)
        val position = if (this.allowExcludeNetwork) {
            AppConstants.Setting.AppInfo.positionExcludeADNetwork
        } else {
            AppConstants.Setting.AttendanceBox.popAD.position
        }
        val delay = AppConstants.Setting.AttendanceBox.popAD.closeDelay
        LogTracer.i { "${NAME} -> showPopupAD -> { height: $boxSize, position: $position, delay: $delay }" }
        if (binding.avtCpAbaaLyPopupAdsContent.childCount > 0) {
            // If the container's layout params are not RelativeLayout.LayoutParams, the cast
            // throws and is only logged; the close timer is then skipped, but the popup is still
            // made visible below.
            try {
                (binding.avtCpAbaaLyPopupAdsContainer.layoutParams as RelativeLayout.LayoutParams).let {
                    it.bottomMargin = (boxSize * position).toInt()
                }
                // The close icon stays inert until closeDelay seconds have passed since this
                // popup was shown.
                this.isPopupCloseCondition = false
                // closeDelay is in seconds, so a value of 3 posts the unlock after 3000 ms.
                binding.avtCpAbaaLyPopupAdsContainer.postDelayed({
                    this.isPopupCloseCondition = true
                }, delay * 1000L)
            } catch (e: Exception) {
                LogTracer.e { "${NAME} -> showPopupAD -> Exception -> ${e.message} " }
            }
            binding.avtCpAbaaIvPopupAdsClosePosition.toVisible(this.allowExcludeNetwork)
            binding.avtCpAbaaLyPopupAdsContainer.toVisible(isVisible = true)
        }
    }

    /**
     * The animator is built before the helper because the helper receives it, and both exist
     * before the always-finish check so the helper can handle that case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.attendanceBoxAnimator = BoxAnimator(this, BoxViewType.ATTENDANCE_BOX, binding.avtCpAbaaIvAttendanceBox)
        this.attendanceBoxViewHelper = BoxViewHelper(
            activity = this,
            boxViewType = BoxViewType.ATTENDANCE_BOX,
            adQueueType = Pair(
                ADQueueFactory.ADQueueType.ATTENDANCE_BOX_OPEN,
                ADQueueFactory.ADQueueType.ATTENDANCE_BOX_CLOSE
            ),
            popupADPlacementType = PopupADCoordinator.PlacementType.ATTENDANCE_BOX,
            boxAnimator = this.attendanceBoxAnimator,
            loadingDialog = this.loadingDialog,
            popupADSuccessCallback = { adView, isExcludeNetwork ->
                this@AttendanceBoxViewActivity.requestPopupADSuccessResult(adView, isExcludeNetwork)
            },
            setBoxViewCallback = {
                this.boxStep = this.boxType
                this.setAttendanceBoxView()
            }
        )
        // When the always-finish option is enabled, the helper takes over and the rest of the
        // setup, including the first sync, is skipped.
        if (this.isAlwaysFinishActivitiesEnabled()) {
            this.attendanceBoxViewHelper.actionAlwaysActivityFinished()
            return
        }
        this.attendanceBoxAnimator.setBoxWaveLevel(10000)
        this.attendanceBoxAnimator.setBoxAnimationDrawable(resID = R.drawable.avtcb_ic_attendance_box)
        // The debounced page close uses the same rule as the close button: exit through the
        // helper's ad once the box is open, and otherwise finish.
        binding.avtCpAbaaIvPageClose.setOnClickWithDebounce {
            if (binding.avtCpAbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                if (boxStep == BoxStatusType.BOX_OPEN_COMPLETE) {
                    attendanceBoxViewHelper.exitActivityAD()
                }
                else {
                    this.finish()
                }
            }
        }
        // The first sync only reaches BOX_READY; boxType is stored here so the helper's
        // setBoxViewCallback can later move the screen to BOX.
        AppDataStore.AttendanceBox.synchronization {
            this.boxType = BoxStatusType.BOX
            this.initializeBoxView()
        }
    }

    /**
     * One try block covers all three releases, so an exception in one skips the rest and is only
     * logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.avtCpAbaaLinearBannerView.release()
            this.attendanceBoxAnimator.clear()
            this.attendanceBoxViewHelper.onDestroy()
        } catch (e: Exception) {
            LogTracer.e { "${NAME} -> onDestroy -> Exception { ${e.message} }" }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.avtCpAbaaLinearBannerView.onPause()
        this.attendanceBoxViewHelper.onPause()
    }

    /**
     * The popup container is hidden on every resume, so a popup is shown again only after the wave
     * next reaches 8000.
     */
    override fun onResume() {
        super.onResume()
        binding.avtCpAbaaLinearBannerView.onResume()
        binding.avtCpAbaaLyPopupAdsContainer.toVisible(isVisible = false)
        this.attendanceBoxViewHelper.onResume()
    }

}
