/*
 * Runs the ad flow around a reward box screen. On entry, an age check either skips ads or starts
 * an optional interstitial queue and then a popup ad coordinator. Only after the popup resolves
 * does the box completion animation run, which either reveals the box or shows the loaded
 * interstitial. Per-type settings are re-read through getters keyed on boxViewType on every
 * access. The open queue, close queue and popup coordinator are held in fields so the host's
 * pause, resume and destroy can be forwarded to them, and leaving the screen goes through a
 * separate close ad queue.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.ADNetworkInitializer
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.IPopupADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.queue.ADQueue
import com.zenrovel.sdk.cashbutton.core.advertise.queue.ADQueueFactory
import com.zenrovel.sdk.cashbutton.core.advertise.queue.IADQueueCallback
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxViewType
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.boxAnimator.BoxAnimator

/**
 * adQueueType.first drives the entry interstitial and adQueueType.second the exit ad.
 * popupADSuccessCallback receives the popup ad view, and setBoxViewCallback is what reveals the
 * box.
 */
internal class BoxViewHelper(
    private val activity: Activity,
    private val boxViewType: BoxViewType,
    private val adQueueType: Pair<ADQueueFactory.ADQueueType, ADQueueFactory.ADQueueType>,
    private val popupADPlacementType: PopupADCoordinator.PlacementType,
    private val boxAnimator: BoxAnimator,
    private val loadingDialog: LoadingDialog,
    private val popupADSuccessCallback: (View, Boolean) -> Unit,
    private val setBoxViewCallback: () -> Unit,
) {
    companion object {
        const val NAME = "BoxViewHelper"
    }

    /**
     * Message used by adOnFailed for every error code except 9999, chosen per box type.
     */
    private val isInsufficientMessageResID: Int
        get() {
            return when (this.boxViewType) {
                BoxViewType.CASH_BOX -> com.zenrovel.sdk.cashbutton.R.string.zenrovel_string_cash_box_advertisement_is_insufficient
                BoxViewType.POP_POP_BOX -> com.zenrovel.sdk.cashbutton.R.string.zenrovel_string_poppop_box_advertisement_is_insufficient
                BoxViewType.ATTENDANCE_BOX -> com.zenrovel.sdk.cashbutton.R.string.zenrovel_string_attendance_box_advertisement_is_insufficient
            }
        }
    /**
     * When true, a failed interstitial or popup does not end the screen and the flow carries on as
     * if no ad were required.
     */
    private val passNoAD: Boolean
        get() {
            return when (this.boxViewType) {
                BoxViewType.CASH_BOX -> AppConstants.Setting.CashBox.passNoAD
                BoxViewType.POP_POP_BOX -> AppConstants.Setting.PopPopBox.passNoAD
                BoxViewType.ATTENDANCE_BOX -> AppConstants.Setting.AttendanceBox.passNoAD
            }
        }
    private val showInterstitial: Boolean
        get() {
            return when (this.boxViewType) {
                BoxViewType.CASH_BOX -> AppDataStore.CashBox.showInterstitial
                BoxViewType.POP_POP_BOX -> AppDataStore.PopPopBox.showInterstitial
                BoxViewType.ATTENDANCE_BOX -> AppDataStore.AttendanceBox.showInterstitial
            }
        }
    /**
     * The attendance box never counts as first, so its popup failure passes only when passNoAD is
     * set.
     */
    private val isFirst: Boolean
        get() {
            return when (this.boxViewType) {
                BoxViewType.CASH_BOX -> AppDataStore.CashBox.isFirst
                BoxViewType.POP_POP_BOX -> AppDataStore.PopPopBox.isFirst
                BoxViewType.ATTENDANCE_BOX -> false
            }
        }

    //region [ - OPEN RELEASE]]
    private fun exit() {
        this.activity.finish()
    }

    /**
     * The text is the chosen message, a space, then subMessage only when log writing is on. For
     * example, error code 3 with logging off gives the insufficient message plus a trailing space.
     * The activity finishes from the toast's callback.
     */
    private fun adOnFailed(adCode: Int = 0, subMessage: String) {
        val message = this.activity.getString(
            when (adCode) {
                9999 -> com.zenrovel.sdk.cashbutton.R.string.zenrovel_string_advertisement_is_unknown_server
                else -> this.isInsufficientMessageResID
            }
        ) + " " + (if (!LogTracer.logWritable) "" else subMessage)
        this.activity.showToast(message) { exit() }
    }

    /**
     * If the age check reports true, all ads are skipped and the box is revealed through the
     * animation with no loader. Dismissing the age dialog finishes the activity.
     */
    fun requestInterstitial() {
        LogTracer.i { "$NAME (${this.boxViewType.name}) -> requestInterstitial -> showInterstitial : $showInterstitial" }
        AgeVerifyHelper.ageVerify(this.activity, AgeVerifyHelper.Position.BOX, callback = { it ->
            if (it) {
                loadingCompleteAnimation(null)
            } else {
                if (this.showInterstitial) {
                    // The loaded interstitial is not shown here but passed on to the popup step,
                    // so it appears only after the popup resolves and the completion animation
                    // ends.
                    this.openAdQueue = ADQueueFactory.createADQueue(
                        activity = this.activity,
                        adQueueType = this.adQueueType.first,
                        callback = object : IADQueueCallback {
                            override fun onOpened() {
                            }

                            override fun onLoaded(loader: ADLoaderBase) {
                                requestPopupAdvertise(loader)
                            }

                            // With passNoAD the popup is still requested, but with no loader, so
                            // the box is revealed by the animation instead of by an interstitial.
                            override fun onFailed(errorCode: Int) {
                                LogTracer.i { "$NAME (${boxViewType.name}) -> requestInterstitial -> ondFailed -> passNoAd : $passNoAD" }
                                if (passNoAD) {
                                    requestPopupAdvertise()
                                } else {
                                    adOnFailed(adCode = errorCode, subMessage = "(I)")
                                }
                            }

                            // The box is revealed when the interstitial's queue completes. This
                            // pairs with loadingCompleteAnimation, which reveals the box itself
                            // only when there is no loader.
                            override fun onComplete(success: Boolean) {
                                setBoxViewCallback()
                            }
                        }
                    )
                    this.openAdQueue?.requestAD()
                } else {
                    // Interstitials are off for this box type, so the popup runs with no loader.
                    requestPopupAdvertise()
                }
            }
        }, dismissCallback = {
                activity.finish()
            }
        )
    }

    /**
     * Reached from the age check and from both popup outcomes; the loader passed in decides
     * whether the animation or the interstitial's completion reveals the box.
     */
    private fun loadingCompleteAnimation(openADLoader: ADLoaderBase?) {
        boxAnimator.loadingCompletedAnimation(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                LogTracer.i { "$NAME(${boxViewType.name}) --> loadingCompleteAnimation ->onAnimationEnd -> openADLoader?.show()" }
                // The interstitial is shown only after the completion animation ends, so the box
                // is revealed first. The loader is null when no interstitial was loaded or the age
                // check returned true, and then the box is revealed at once.
                if (openADLoader == null) setBoxViewCallback()
                openADLoader?.show()
            }
        })
    }

    private var popupADCoordinator: PopupADCoordinator? = null

    /**
     * Any earlier coordinator is released first, so only one popup request is live and the
     * lifecycle forwarding targets the current one.
     */
    private fun requestPopupAdvertise(openADLoader: ADLoaderBase? = null) {
        this.popupADCoordinator?.release()
        this.popupADCoordinator = PopupADCoordinator(
            activity = activity,
            placementType = this.popupADPlacementType,
            callback = object : IPopupADCoordinatorCallback {
                override fun onSuccess(adView: View, isExcludeNetwork: Boolean) {
                    LogTracer.i { "$NAME (${boxViewType.name}) -> requestPopupAdvertise  -> oSuccess" }
                    // The animation starts before the host gets the ad view, and both carry the
                    // same interstitial loader chosen earlier.
                    loadingCompleteAnimation(openADLoader)
                    this@BoxViewHelper.popupADSuccessCallback(adView, isExcludeNetwork)
                }

                override fun onFailure(isBlocked: Boolean) {
                    // A first visit passes even when passNoAD is false, so a first cash box visit
                    // still reveals the box after a popup failure.
                    if (passNoAD || isFirst) {
                        loadingCompleteAnimation(openADLoader)
                    } else {
                        adOnFailed(subMessage = "(P)")
                    }
                }
            }
        ).also {
            it.requestAD()
        }
    }
    //endregion [ - OPEN RELEASE]]

    //region [ - LIFECYCLE MANAGE ]
    private var openAdQueue: ADQueue? = null
    private var closeAdQueue: ADQueue? = null

    /**
     * Releases both queues and the coordinator and clears the animator. The fields keep their
     * references afterwards.
     */
    fun onDestroy() {
        this.openAdQueue?.release()
        this.closeAdQueue?.release()
        this.popupADCoordinator?.release()
        this.boxAnimator.clear()
    }

    /**
     * Forwards the pause only to objects already created; each is null until its flow has started.
     */
    fun onPause() {
        this.openAdQueue?.onPause()
        this.closeAdQueue?.onPause()
        this.popupADCoordinator?.onPause()
    }

    fun onResume() {
        this.openAdQueue?.onResume()
        this.closeAdQueue?.onResume()
        this.popupADCoordinator?.onResume()
    }
    //endregion [ - LIFECYCLE MANAGE ]

    //region [ - ACTION ]
    fun actionAlwaysActivityFinished() {
        // Confirming the dialog finishes the activity.
        MessageDialogHelper.confirm(
            this.activity,
            com.zenrovel.sdk.cashbutton.R.string.zenrovel_string_message_is_always_activity_finished_on_warn_text
        ) {
            exit()
        }.show()
    }

    /**
     * Ad networks are initialized first. The callback runs at once when the igaWorks app key is
     * non-empty; otherwise app settings are synchronized and the callback runs when that finishes.
     */
    fun checkADNetworkAndADSettings(callback: () -> Unit) {
        ADNetworkInitializer.initialize(activity)
        if (AppConstants.Setting.Advertise.network.igaWorks.appKey.isNotEmpty()) callback() else {
            LogTracer.e { "$NAME (${this.boxViewType.name}) -> checkADNetworkAndADSettings -> AppDataStore.AppSettings.synchronization" }
            AppDataStore.AppSettings.synchronization { callback() }
        }
    }

    /**
     * The loading dialog is shown before the request, and every callback dismisses it. A loaded ad
     * is shown and the activity finishes on completion. A failure finishes the activity at once,
     * and onOpened only dismisses the dialog.
     */
    fun exitActivityAD() {
        this.closeAdQueue = ADQueueFactory.createADQueue(
            activity = this.activity,
            adQueueType = this.adQueueType.second,
            callback = object : IADQueueCallback {
                override fun onOpened() {
                    LogTracer.i { "$NAME (${boxViewType.name}) --> exitActivity --> onOpened " }
                    loadingDialog.dismiss()
                }

                override fun onLoaded(loader: ADLoaderBase) {
                    LogTracer.i { "$NAME (${boxViewType.name}) --> exitActivity --> onLoaded " }
                    loadingDialog.dismiss()
                    loader.show()
                }

                override fun onFailed(errorCode: Int) {
                    LogTracer.e { "$NAME (${boxViewType.name}) --> exitActivity --> onFailed " }
                    loadingDialog.dismiss()
                    exit()
                }

                override fun onComplete(success: Boolean) {
                    LogTracer.i { "$NAME (${boxViewType.name}) --> exitActivity --> onComplete " }
                    loadingDialog.dismiss()
                    exit()
                }
            }
        )
        this.loadingDialog.show()
        this.closeAdQueue?.requestAD()
    }

    /**
     * Nothing is displayed here. The ticket data store is synchronized only when the reward text
     * contains that literal, and otherwise the text is ignored.
     */
    fun showToast(rewardText: String) {
        if (rewardText.contains("티켓")) AppDataStore.Ticket.synchronization()
    }
    //endregion [ - ACTION ]
}
