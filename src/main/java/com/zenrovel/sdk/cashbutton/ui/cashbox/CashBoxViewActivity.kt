/*
 * Runs the cash-box screen: the user taps a box until its fill level reaches a reward threshold, a
 * popup ad is shown partway, and a server call claims the reward at the end. onCreate builds a
 * BoxAnimator and a BoxViewHelper, then, once the helper's ad check calls back, syncs box data and
 * enters BOX_READY through initializeBoxView. When the helper invokes setBoxViewCallback, boxStep
 * becomes boxType and setCashBoxView installs the touch handler. Each tap-up calls waveUp; a level
 * of exactly 8000 shows the popup ad and 10000 posts the use request, whose success sets
 * BOX_OPEN_COMPLETE. The callbacks and click handlers share boxStep, boxType and
 * isPopupCloseCondition.
 */
package com.zenrovel.sdk.cashbutton.ui.cashbox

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
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUse
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCashBox
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashBoxAcquireActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.boxAnimator.BoxAnimator

internal class CashBoxViewActivity : AppBaseActivity<AvtcbLyCashBoxAcquireActivityBinding>() {

    companion object {
        const val NAME = "CashBoxViewActivity"
        const val CODE = "00000"

        /**
         * Opens the screen with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task is
         * brought forward and the activities above it are cleared; the close flag is passed
         * unchanged to the start extension.
         */
        fun start(activity: Activity, close: Boolean = false) {
            activity.start(
                Intent(activity, CashBoxViewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                ActivityTransitionType.NONE.value,
                close
            )
        }
    }

    /**
     * Set by each popup ad success callback; showPopupAD reads it to choose the bottom-margin
     * ratio and whether the close-position icon shows.
     */
    private var allowExcludeNetwork = false
    /**
     * Created in onCreate before any early return; the touch handler, setCashBoxView, the helper
     * and onDestroy all share this one animator.
     */
    private lateinit var cashBoxAnimator: BoxAnimator
    private lateinit var cashBoxViewHelper: BoxViewHelper

    // pop-up ad close
    private var isPopupCloseCondition: Boolean = false

    // cashbox properties
    private lateinit var boxType: BoxStatusType
    /**
     * The screen moves through these stages: BOX_NON_INITIALIZED until initializeBoxView, then
     * BOX_READY, then boxType when the helper's setBoxViewCallback runs, then BOX_OPEN_COMPLETE
     * after a successful use request. setCashBoxView has no branch for BOX_NON_INITIALIZED and
     * draws nothing for it.
     */
    private var boxStep: BoxStatusType = BoxStatusType.BOX_NON_INITIALIZED
    /**
     * onCreate calls this only from the sync callback, right after boxType is assigned. The
     * interstitial is requested after the ready UI has been drawn.
     */
    fun initializeBoxView() {
        // initial cash-box ui
        binding.avtCpCbaaIvWelecomMessage.toVisible(AppDataStore.CashBox.isFirst)
        boxStep = BoxStatusType.BOX_READY
        setCashBoxView()

        cashBoxViewHelper.requestInterstitial()
    }

    // cashbox use request
    private fun requestCashBoxUse() {
        ApiCashBox.postCashBoxUse(object : IEnvelopeCallback<ResCashBoxUse> {
            // The box data is re-synced before the error dialog, with no callback. The dialog's
            // callback then chooses how to leave, the same way the page-close button does:
            // exitActivityAD if the box had already opened, plain finish otherwise.
            override fun onFailure(failure: EnvelopeFailure) {
                AppDataStore.CashBox.synchronization()

                failure.showDialog(this@CashBoxViewActivity) {
                    when (boxStep) {
                        BoxStatusType.BOX_OPEN_COMPLETE -> {
                            cashBoxViewHelper.exitActivityAD()
                        } else -> {
                            finish()
                        }
                    }
                }
            }

            // The step advances before the redraw, so setCashBoxView takes its BOX_OPEN_COMPLETE
            // branch with the reward text. The cash balance is synced only after the box sync
            // completes, and its two result values are ignored.
            override fun onSuccess(success: ResCashBoxUse) {
                boxStep = BoxStatusType.BOX_OPEN_COMPLETE
                setCashBoxView(success.rewardText)
                AppDataStore.CashBox.synchronization {
                    AppDataStore.Cash.synchronization { _, _ -> }
                }
            }
        })
    }

    /**
     * Receives a loaded ad view from the helper and stages it in the popup content with the
     * container hidden. showPopupAD later checks the content's child count to decide whether there
     * is an ad to show.
     */
    private fun requestPopupADSuccessResult(adView: View, isExcludeNetwork: Boolean) {
        allowExcludeNetwork = isExcludeNetwork

        binding.avtCpCbaaLyPopupAdsContainer.toVisible(false)
        binding.avtCpCbaaLyPopupAdsContent.removeAllViews()

        val childCount = binding.avtCpCbaaLyPopupAdsContent.childCount
        for (n in 0 until childCount) {
            binding.avtCpCbaaLyPopupAdsContent.getChildAt(n)?.let {
                binding.avtCpCbaaLyPopupAdsContent.removeView(it)
            }
        }

        // The new view is added on a later pass of the message queue, so a childCount check made
        // before that pass still sees no children.
        binding.avtCpCbaaLyPopupAdsContent.post {
            binding.avtCpCbaaLyPopupAdsContent.addView(adView)
        }
    }

    /**
     * setCashBoxView calls this each time it enters the BOX or BOX_WELCOME branch. Each setter
     * replaces the listener set earlier, so repeated calls do not stack handlers.
     */
    private fun setBoxEventListener() {
        // cashbox click event (init setting listener)
        binding.avtCpCbaaIvCashBox.setOnClickListener { }

        // Box touches are ignored while the popup ad container is visible. The handler returns
        // true for every event, so it consumes the whole gesture and the empty click listener
        // above is never reached by a tap; setting that listener still makes the view clickable.
        binding.avtCpCbaaIvCashBox.setOnTouchListener { _, motionEvent ->
            if (binding.avtCpCbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                // ACTION_DOWN and ACTION_UP drive the press animation; other actions such as MOVE
                // or CANCEL have no effect but are still consumed.
                when (motionEvent.action) {
                    // 버튼을 누를 때
                    MotionEvent.ACTION_DOWN -> {
                        LogTracer.i { "CashBoxViewActivity -> setBoxEventListener -> ACTION_DOWN" }
                        // touch down listener
                        cashBoxAnimator.animationBoxTouchDown()
                    }
                    // 버튼을 뗄 때
                    MotionEvent.ACTION_UP -> {
                        LogTracer.i { "CashBoxViewActivity -> setBoxEventListener -> ACTION_UP" }
                        // touch up listener
                        // cash box animation
                        cashBoxAnimator.animationBoxTouchUp()

                        // box not opened yet
                        if (boxStep != BoxStatusType.BOX_OPEN_COMPLETE) {
                            // cash box fill level up
                            cashBoxAnimator.waveUp()

                            // wave level case
                            when (cashBoxAnimator.getBoxWaveLevel()) {
                                // 80% complete case
                                8000 -> {
                                    showPopupAD()
                                }
                                // 100% complete case
                                10000 -> {
                                    // Reached only while the box is unopened. After waveUp, any
                                    // level other than exactly 8000 or 10000 does nothing, and the
                                    // box just keeps filling.
                                    requestCashBoxUse()
                                }
                            }
                        }
                    }
                }
            }

            return@setOnTouchListener true
        }

        // Launches the host app through its own launcher intent as a new task. If the package has
        // no launcher activity the intent is null and nothing starts, and any launch exception is
        // swallowed. The screen finishes in every case.
        binding.avtCpCbaaBtOpenApp.setOnClickListener {
            try {
                packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
            } catch (e: Exception) {
            }

            // view close
            finish()
        }

        // close button event
        binding.avtCpCbaaIvPopupAdsClose.setOnClickListener {
            LogTracer.i { "CashBoxViewActivity -> isPopupCloseCondition -> $isPopupCloseCondition" }
            // The close button hides the popup only after the delay posted by showPopupAD has set
            // this flag; earlier taps are logged and ignored.
            if (isPopupCloseCondition) {
                binding.avtCpCbaaLyPopupAdsContainer.toVisible(false)
            }
        }
    }

    /**
     * Redraws the screen for the current boxStep. rewardText is used only by the BOX_OPEN_COMPLETE
     * branch and defaults to empty for the other calls. This reads the lateinit boxType, which
     * throws if boxType has not been assigned yet.
     */
    fun setCashBoxView(rewardText: String = "") {
        // The welcome message follows boxType. The second tip line and the progress indicator show
        // only in BOX_READY, and the open-app button only after the box opens.
        binding.avtCpCbaaIvWelecomMessage.toVisible(boxType == BoxStatusType.BOX_WELCOME)
        binding.avtCpCbaaLyCashBoxTipsDescript2.toVisible(boxStep == BoxStatusType.BOX_READY)
        binding.avtCpCbaaBtOpenApp.toVisible(boxStep == BoxStatusType.BOX_OPEN_COMPLETE)
        binding.avtCpCbaaProgressCashBoxReady.toVisible(boxStep == BoxStatusType.BOX_READY)
        when (boxStep) {
            BoxStatusType.BOX_READY -> {
                // AppDataStore.CashBox.isFirst picks the welcome or the regular set for all three
                // ready texts; only the main description is rendered as HTML.
                binding.avtCpCbaaTvCashBoxTipsTitle.setText(
                    getString(
                        if (AppDataStore.CashBox.isFirst) R.string.zenrovel_string_cash_box_welcome_ready_title else R.string.zenrovel_string_cash_box_ready_title
                    )
                )
                binding.avtCpCbaaTvCashBoxTipsDescript.setText(
                    getString(
                        if (AppDataStore.CashBox.isFirst) R.string.zenrovel_string_cash_box_welcome_ready_description else R.string.zenrovel_string_cash_box_ready_description
                    ).toHtml
                )
                binding.avtCpCbaaTvCashBoxTipsDescript2.setText(
                    getString(
                        if (AppDataStore.CashBox.isFirst) R.string.zenrovel_string_cash_box_welcome_ready_description2 else R.string.zenrovel_string_cash_box_ready_description2
                    )
                )
            }
            // Both box types share the open prompt. Entering this branch is what makes the box
            // respond to taps.
            BoxStatusType.BOX_WELCOME,
            BoxStatusType.BOX -> {
                // adjust ui
                cashBoxAnimator.textChangeAnimation(
                    binding.avtCpCbaaTvCashBoxTipsTitle,
                    getString(R.string.zenrovel_string_cash_box_open_title)
                )
                binding.avtCpCbaaTvCashBoxTipsDescript.setText(getString(R.string.zenrovel_string_cash_box_open_description).toHtml)

                // set box event listener
                setBoxEventListener()
            }
            BoxStatusType.BOX_OPEN_COMPLETE -> {
                LogTracer.i { "CashBoxViewActivity --> setCashBoxView --> BOX_OPEN_COMPLETE--> rewardText: $rewardText" }

                // internal toast
                cashBoxViewHelper.showToast(rewardText)

                // adjust ui
                // 오픈 캐쉬박스 이미지로 변경
                cashBoxAnimator.setBoxAnimationDrawable(R.drawable.avtcb_ic_cash_box_open)

                // The reward text is substituted into the completed-title format string before the
                // animated text change.
                cashBoxAnimator.textChangeAnimation(
                    binding.avtCpCbaaTvCashBoxTipsTitle,
                    getString(R.string.zenrovel_string_cash_box_open_completed_title).format(rewardText),
                    rewardText.length
                )
                binding.avtCpCbaaTvCashBoxTipsDescript.setText(getString(R.string.zenrovel_string_cash_box_open_completed_description))
            }
            else -> {
                // nothing to do
            }
        }
    }

    // popup ad send event
    private fun showPopupAD() {
        // Example: with a box size of 300 px and a position ratio of 0.5, the container's bottom
        // margin becomes 150 px.
        val baseLayoutHeight = resources.getDimension(R.dimen.avt_cp_dimen_box_size)

        // The ratio comes from the app-wide exclude-network setting when the staged ad was flagged
        // that way, and otherwise from the cash-box popup setting.
        val positionRatio = if (allowExcludeNetwork) {
            AppConstants.Setting.AppInfo.positionExcludeADNetwork
        } else {
            AppConstants.Setting.CashBox.popAD.position
        }
        val closeDurationSeconds = AppConstants.Setting.CashBox.popAD.closeDelay

        LogTracer.i { "CashBoxViewActivity -> showPopupAd -> $baseLayoutHeight $positionRatio $closeDurationSeconds" }

        // If requestPopupADSuccessResult has not staged an ad view, nothing is shown and the box
        // keeps filling.
        if (binding.avtCpCbaaLyPopupAdsContent.childCount > 0) {
            try {
                // The cast expects RelativeLayout params on the container. Any exception here is
                // only logged, and the container is still made visible below.
                val bannerContainerParams = binding.avtCpCbaaLyPopupAdsContainer.layoutParams as RelativeLayout.LayoutParams
                bannerContainerParams.bottomMargin = (baseLayoutHeight * positionRatio).toInt()
                // The close button stays inactive until closeDelay elapses. postDelayed reads that
                // value converted to milliseconds.
                isPopupCloseCondition = false
                binding.avtCpCbaaLyPopupAdsContainer.postDelayed({
                    isPopupCloseCondition = true
                }, closeDurationSeconds * 1000L)
            } catch (e: Exception) {
                LogTracer.e { "CashBoxViewActivity -> showPopupAD -> Exception -> $e" }
            }

            binding.avtCpCbaaLyPopupAdsContainer.toVisible(true)
            // The close-position icon appears only for ads flagged as exclude-network.
            binding.avtCpCbaaIvPopupAdsClosePosition.toVisible(allowExcludeNetwork)
        }
    }

    // activity life-cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // animator
        cashBoxAnimator = BoxAnimator(this@CashBoxViewActivity, BoxViewType.CASH_BOX, binding.avtCpCbaaIvCashBox, binding.avtCpCbaaIvWelecomMessage)

        // initialize helper
        cashBoxViewHelper = BoxViewHelper(
            activity = this@CashBoxViewActivity,
            boxViewType = BoxViewType.CASH_BOX,
            adQueueType = Pair(ADQueueFactory.ADQueueType.CASH_BOX_OPEN, ADQueueFactory.ADQueueType.CASH_BOX_CLOSE),
            popupADPlacementType = PopupADCoordinator.PlacementType.CASH_BOX,
            boxAnimator = cashBoxAnimator,
            loadingDialog = loadingDialog,
            popupADSuccessCallback = { adView, _isExcludeNetwork -> requestPopupADSuccessResult(adView, _isExcludeNetwork) },
            setBoxViewCallback = {
                boxStep = boxType
                setCashBoxView()
            },
        )

        // If this check passes, the helper takes over and onCreate returns before the ad check,
        // the box data sync or any click handler is set up.
        if (isAlwaysFinishActivitiesEnabled(this)) {
            cashBoxViewHelper.actionAlwaysActivityFinished()
            return
        }

        // check ad network and ad settings
        cashBoxViewHelper.checkADNetworkAndADSettings {
            // initial canvas cashbox ui
            cashBoxAnimator.setBoxWaveLevel(10000)
            // The box starts at level 10000 with the closed-box image; later taps call waveUp on
            // this same animator.
            cashBoxAnimator.setBoxAnimationDrawable(R.drawable.avtcb_ic_cashbox)

            // pageClose callback
            binding.avtCpCbaaIvPageClose.setOnClickWithDebounce {
                // Page close is ignored while the popup ad is visible. After the box opens,
                // leaving goes through exitActivityAD; otherwise the activity just finishes.
                if (binding.avtCpCbaaLyPopupAdsContainer.visibility != View.VISIBLE) {
                    when (boxStep) {
                        BoxStatusType.BOX_OPEN_COMPLETE -> {
                            cashBoxViewHelper.exitActivityAD()
                        } else -> {
                            finish()
                        }
                    }
                }
            }

            // synchronization
            AppDataStore.CashBox.synchronization {
                // has box? welcome or box
                boxType = if (AppDataStore.CashBox.isFirst) {
                    // boxType is assigned here, before initializeBoxView, so setCashBoxView can
                    // read it. A first-time user gets BOX_WELCOME and everyone else gets BOX.
                    BoxStatusType.BOX_WELCOME
                } else {
                    BoxStatusType.BOX
                }
                initializeBoxView()
            }
        }
    }

    /**
     * The cleanup sits in a try, so an exception from the banner, animator or helper is logged
     * rather than thrown out of onDestroy. onCreate assigns both lateinit fields before its early
     * return, so they are set whenever onCreate got that far.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // reset banner ad view
            binding.avtCpCbaaLinearBannerView.release()

            // reset animator and helper
            cashBoxAnimator.clear()
            cashBoxViewHelper.onDestroy()
        } catch (e: Exception) {
            LogTracer.e { "CashBoxViewActivity -> onDestroy -> Exception { $e }" }
        }
    }

    override fun onPause() {
        super.onPause()
        // handle banner ad view
        binding.avtCpCbaaLinearBannerView.onPause()
        // handle box view helper
        cashBoxViewHelper.onPause()
    }

    /**
     * Every resume hides the popup ad container, so an ad that was open when the user left is not
     * shown again on return; isPopupCloseCondition keeps its value.
     */
    override fun onResume() {
        super.onResume()
        // handle banner ad view
        binding.avtCpCbaaLinearBannerView.onResume()
        // handle popup ad view
        binding.avtCpCbaaLyPopupAdsContainer.toVisible(false)
        // handle box view helper
        cashBoxViewHelper.onResume()
    }
}
