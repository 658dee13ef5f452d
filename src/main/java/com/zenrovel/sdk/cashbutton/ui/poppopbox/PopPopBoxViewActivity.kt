/*
 * Runs a tap-to-open reward box screen: onCreate builds a BoxAnimator and a BoxViewHelper, waits
 * for the helper's ad and network check, syncs the box data store, then marks the box ready and
 * asks for an interstitial. When the helper calls back, boxStep takes the stored boxType and the
 * view is redrawn, which attaches the box's touch handling. Each tap on the box raises its wave
 * level. Exact levels either show an already loaded popup ad or post the box-use request, whose
 * success stores the reward and switches to the open-complete view. While the popup ad container
 * is visible, box taps and both close controls are ignored.
 */
package com.zenrovel.sdk.cashbutton.ui.poppopbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUse
import com.zenrovel.sdk.cashbutton.core.extension.getToHtml
import com.zenrovel.sdk.cashbutton.core.extension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiPopPopBox
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyPoppopBoxAcquireActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.boxAnimator.BoxAnimator

/**
 * The screen's state lives in boxStep, which advances from BOX_NON_INITIALIZED to BOX_READY in
 * initializeBoxView, then to boxType through the helper's setBoxViewCallback, and finally to
 * BOX_OPEN_COMPLETE after a successful use request.
 */
internal class PopPopBoxViewActivity : AppBaseActivity<AvtcbLyPoppopBoxAcquireActivityBinding>() {

    companion object {
        internal const val NAME = "PopPopBoxViewActivity"
        internal const val CODE = "00000"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance in the task and clears the
         * activities above it, rather than stacking a second copy; close is passed on to the start
         * extension unchanged.
         */
        fun start(activity: Activity, close: Boolean = false) {
            activity.start(
                Intent(activity, PopPopBoxViewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                ActivityTransitionType.NONE.value,
                close
            )
        }
    }

    /**
     * boxType is assigned only inside the data-store sync callback in onCreate, so
     * setBoxViewCallback reads it safely only if the helper fires it after that sync has run.
     */
    private lateinit var boxType: BoxStatusType
    private var boxStep: BoxStatusType = BoxStatusType.BOX_NON_INITIALIZED
    private lateinit var popPopBoxAnimator: BoxAnimator
    private lateinit var popPopBoxViewHelper: BoxViewHelper
    /**
     * Guards the popup ad's close icon; showPopupAD resets it to false and a delayed main-thread
     * task sets it back to true.
     */
    private var isPopupCloseCondition = false
    /**
     * Set from the latest popup ad load and used by showPopupAD to choose the ad's vertical
     * position and whether the alternate close position is shown.
     */
    private var allowExcludeNetwork = false

    /**
     * The welcome message is toggled here from isFirst, then toggled again in setPopPopBoxView
     * from boxType, so both checks must agree.
     */
    private fun initializeBoxView() {
        binding.avtCpPbaaIvWelecomMessage.toVisible(AppDataStore.PopPopBox.isFirst())
        this@PopPopBoxViewActivity.boxStep = BoxStatusType.BOX_READY
        setPopPopBoxView()
        popPopBoxViewHelper.requestInterstitial()
    }

    //region Network
    private fun requestPopPopBoxUse() {
        ApiPopPopBox.postPopPopBoxUse(object : IEnvelopeCallback<ResPopPopBoxUse> {
            override fun onFailure(failure: EnvelopeFailure) {
                // The store is resynced on failure before the dialog, and dismissing the dialog
                // either leaves through the exit ad (if the box was already opened) or simply
                // finishes.
                AppDataStore.PopPopBox.synchronization()
                failure.showDialog(this@PopPopBoxViewActivity) {
                    if (boxStep == BoxStatusType.BOX_OPEN_COMPLETE) {
                        popPopBoxViewHelper.exitActivityAD()
                    } else {
                        finish()
                    }
                }
            }

            override fun onSuccess(success: ResPopPopBoxUse) {
                // boxStep must be set before the redraw so that setPopPopBoxView takes the
                // BOX_OPEN_COMPLETE branch; the cash sync is chained to run only after the box
                // sync completes.
                boxStep = BoxStatusType.BOX_OPEN_COMPLETE
                setPopPopBoxView(success.rewardText)
                AppDataStore.PopPopBox.synchronization { AppDataStore.Cash.synchronization { _, _ -> } }
            }
        })
    }

    /**
     * The container is hidden and emptied, and the new ad view is added on a later message-queue
     * pass. Until that post runs, showPopupAD sees no children and returns without showing
     * anything.
     */
    private fun requestPopupADSuccessResult(adView: View, isExcludeNetwork: Boolean) {
        allowExcludeNetwork = isExcludeNetwork
        binding.avtCpPbaaLyPopupAdsContainer.toVisible(false)
        binding.avtCpPbaaLyPopupAdsContent.removeAllViews()
        binding.avtCpPbaaLyPopupAdsContent.post {
            binding.avtCpPbaaLyPopupAdsContent.addView(adView)
        }
    }
    //endregion

    //region View Functions
    private fun setBoxEventListener() {
        // The empty click listener makes the box clickable, so the touch listener below, which
        // never consumes events, still receives the full down and up sequence.
        binding.avtCpPbaaIvPoppopBox.setOnClickListener { }

        binding.avtCpPbaaIvPoppopBox.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (binding.avtCpPbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            LogTracer.i { "$NAME -> setBoxEventListener -> ACTION_DOWN" }
                            popPopBoxAnimator.animationBoxTouchDown()
                        }

                        MotionEvent.ACTION_UP -> {
                            LogTracer.i { "$NAME -> setBoxEventListener -> ACTION_UP" }
                            popPopBoxAnimator.animationBoxTouchUp()
                            // Once the box is open, taps only play the press animation and no
                            // longer advance the level or trigger requests.
                            if (boxStep == BoxStatusType.BOX_OPEN_COMPLETE) {
                                return false
                            }
                            popPopBoxAnimator.waveUp()
                            // Only exact matches act: a level of 8000 after a tap shows the popup
                            // ad, 10000 posts the use request, and every other level does nothing.
                            when (popPopBoxAnimator.getBoxWaveLevel()) {
                                8000 -> showPopupAD()
                                10000 -> requestPopPopBoxUse()
                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }
                return false
            }

        })
        // This button is made visible only in BOX_OPEN_COMPLETE, but the step check still chooses
        // between the exit ad and a plain finish.
        binding.avtCpPbaaBtClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (binding.avtCpPbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                    if (boxStep == BoxStatusType.BOX_OPEN_COMPLETE) {
                        popPopBoxViewHelper.exitActivityAD()
                    } else {
                        finish()
                    }
                }
            }
        })
        binding.avtCpPbaaIvPopupAdsClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LogTracer.i { "$NAME -> isPopupCloseCondition -> $isPopupCloseCondition" }
                // Taps before the close delay has elapsed are logged and otherwise ignored, so the
                // popup stays up.
                if (isPopupCloseCondition) {
                    binding.avtCpPbaaLyPopupAdsContainer.toVisible(false)
                }
            }
        })
    }

    /**
     * rewardText defaults to empty and is used only by the BOX_OPEN_COMPLETE branch.
     */
    private fun setPopPopBoxView(rewardText: String = "") {
        // Enum constants are singletons, so === gives the same result as == here.
        binding.avtCpPbaaIvWelecomMessage.toVisible(boxType === BoxStatusType.BOX_WELCOME)
        binding.avtCpPbaaLyPoppopBoxTipsDescript2.toVisible(boxStep == BoxStatusType.BOX_READY)
        binding.avtCpPbaaBtClose.toVisible(boxStep == BoxStatusType.BOX_OPEN_COMPLETE)
        binding.avtCpPbaaProgressPoppopBoxReady.toVisible(boxStep == BoxStatusType.BOX_READY)
        when (boxStep) {
            BoxStatusType.BOX_READY -> {
                binding.avtCpPbaaTvPoppopBoxTipsTitle.text = getString(
                    if (AppDataStore.PopPopBox.isFirst()) R.string.zenrovel_string_poppop_box_welcome_ready_title
                    else (R.string.zenrovel_string_poppop_box_ready_title)
                )
                binding.avtCpPbaaTvPoppopBoxTipsDescript.text = getToHtml(
                    getString(
                        if (AppDataStore.PopPopBox.isFirst()) R.string.zenrovel_string_poppop_box_welcome_ready_description
                        else R.string.zenrovel_string_poppop_box_ready_description
                    )
                )
                binding.avtCpPbaaTvPoppopBoxTipsDescript2.text = getString(
                    if (AppDataStore.PopPopBox.isFirst()) R.string.zenrovel_string_poppop_box_welcome_ready_description2
                    else R.string.zenrovel_string_poppop_box_ready_description2
                )
            }

            // The box listeners are attached only in this branch, so the box does nothing until
            // the helper callback moves boxStep to BOX_WELCOME or BOX. Each redraw in this state
            // replaces the listeners rather than adding to them.
            BoxStatusType.BOX_WELCOME, BoxStatusType.BOX -> {
                binding.avtCpPbaaTvPoppopBoxTipsTitle.let {
                    val motionTiString = getString(R.string.zenrovel_string_poppop_box_open_title)
                    popPopBoxAnimator.textChangeAnimation(it, motionTiString)
                }
                binding.avtCpPbaaTvPoppopBoxTipsDescript.text =
                    getToHtml(getString(R.string.zenrovel_string_poppop_box_open_description))
                setBoxEventListener()
            }

            BoxStatusType.BOX_OPEN_COMPLETE -> {
                LogTracer.i { "$NAME --> setPopPopBoxView --> BOX_OPEN_COMPLETE--> rewardText: $rewardText" }
                popPopBoxViewHelper.showToast(rewardText)
                popPopBoxAnimator.setBoxAnimationDrawable(R.drawable.avtcb_ic_pop_box_open)
                // The reward text is substituted into the title's format string, and its length is
                // passed along with the full title to the text animation.
                val motionTiString = String.format(
                    getString(R.string.zenrovel_string_poppop_box_open_completed_title),
                    rewardText,
                )
                popPopBoxAnimator.textChangeAnimation(
                    binding.avtCpPbaaTvPoppopBoxTipsTitle,
                    motionTiString,
                    rewardText.length,
                )
                binding.avtCpPbaaTvPoppopBoxTipsDescript.text =
                    getString(R.string.zenrovel_string_poppop_box_open_completed_description)
            }

            else -> Unit
        }
    }

    /**
     * The bottom margin is the box dimension times position; for example, a 300-pixel dimension
     * with a position of 0.5 gives a 150-pixel margin.
     */
    private fun showPopupAD() {
        val bottomHeight = resources.getDimension(R.dimen.avt_cp_dimen_box_size)
        val position: Float =
            if (allowExcludeNetwork) AppConstants.Setting.AppInfo.positionExcludeADNetwork
            else AppConstants.Setting.PopPopBox.popAD.position
        val delay: Long = AppConstants.Setting.PopPopBox.popAD.closeDelay
        LogTracer.i { "$NAME -> showPopupAD -> { height: $bottomHeight, position: $position, delay: $delay }" }
        // No popup is shown unless requestPopupADSuccessResult has already added an ad view.
        if (binding.avtCpPbaaLyPopupAdsContent.childCount <= 0) {
            return
        }
        try {
            // If the container's params are not RelativeLayout params, the cast throws and is
            // logged. The container is still shown, but isPopupCloseCondition keeps its previous
            // value and no delay task is posted.
            val layoutParams = binding.avtCpPbaaLyPopupAdsContainer.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = (bottomHeight * position).toInt()
            // The popup's close button stays inert until closeDelay seconds have passed.
            isPopupCloseCondition = false
            // closeDelay is treated as seconds; for example, 3 becomes 3000 ms before the close
            // icon starts working.
            Handler(Looper.getMainLooper()).postDelayed({ isPopupCloseCondition = true }, delay * 1000L)
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> showPopupAD -> Exception -> ${e.message} " }
        }
        binding.avtCpPbaaIvPopupAdsClosePosition.toVisible(allowExcludeNetwork)
        binding.avtCpPbaaLyPopupAdsContainer.toVisible(true)
    }

    //endregion
    //region Activity Functions
    /** *****************
     * Activity Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        popPopBoxAnimator = BoxAnimator(
            context = this@PopPopBoxViewActivity,
            boxViewType = BoxViewType.POP_POP_BOX,
            boxView = binding.avtCpPbaaIvPoppopBox,
            welcomeMessageView = binding.avtCpPbaaIvWelecomMessage
        )
        popPopBoxViewHelper = BoxViewHelper(
            activity = this@PopPopBoxViewActivity,
            boxViewType = BoxViewType.POP_POP_BOX,
            adQueueType = Pair(ADQueueFactory.ADQueueType.POP_POP_BOX_OPEN, ADQueueFactory.ADQueueType.POP_POP_BOX_CLOSE),
            popupADPlacementType = PopupADCoordinator.PlacementType.POP_POP_BOX,
            boxAnimator = popPopBoxAnimator,
            loadingDialog = loadingDialog,
            popupADSuccessCallback = { adView, isExcludeNetwork -> requestPopupADSuccessResult(adView, isExcludeNetwork) },
            setBoxViewCallback = {
                boxStep = boxType
                setPopPopBoxView()
            },
        )
        // Returning here skips the ad check and the sync, so boxType stays unassigned and boxStep
        // stays BOX_NON_INITIALIZED.
        if (isAlwaysFinishActivitiesEnabled()) {
            popPopBoxViewHelper.actionAlwaysActivityFinished()
            return
        }
        // All remaining setup, including the page close handler and the box data sync, runs only
        // inside the helper's check callback.
        popPopBoxViewHelper.checkADNetworkAndADSettings {
            // The wave starts at 10000 before any tap; later taps change it through waveUp, and
            // only the exact values checked in the touch handler have an effect.
            popPopBoxAnimator.setBoxWaveLevel(10000)
            popPopBoxAnimator.setBoxAnimationDrawable(R.drawable.avtcb_ic_poppopbox)
            binding.avtCpPbaaIvPageClose.setOnClickWithDebounce {
                if (binding.avtCpPbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                    if (boxStep == BoxStatusType.BOX_OPEN_COMPLETE) {
                        popPopBoxViewHelper.exitActivityAD()
                    } else {
                        finish()
                    }
                }
            }
            AppDataStore.PopPopBox.synchronization {
                // boxType is chosen from the freshly synced first-use flag, so a first visit uses
                // the welcome layout.
                boxType = if (AppDataStore.PopPopBox.isFirst()) BoxStatusType.BOX_WELCOME else BoxStatusType.BOX
                initializeBoxView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These three releases share one try, so an exception in an earlier one skips the later
        // ones and is only logged.
        try {
            binding.avtCpPbaaLinearBannerView.release()
            popPopBoxAnimator.clear()
            popPopBoxViewHelper.onDestroy()
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onDestroy -> Exception { $e }" }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.avtCpPbaaLinearBannerView.onPause()
        popPopBoxViewHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.avtCpPbaaLinearBannerView.onResume()
        // Every resume hides the popup ad container, including one whose close delay has not yet
        // passed.
        binding.avtCpPbaaLyPopupAdsContainer.toVisible(false)
        popPopBoxViewHelper.onResume()
    }
//endregion
}
