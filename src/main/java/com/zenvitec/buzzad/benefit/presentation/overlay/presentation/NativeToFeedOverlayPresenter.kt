/*
 * Decides whether the native-to-feed overlay may appear and, if it may, fetches the feed's base
 * reward and tells the view to show it. The view first calls setView, then calls
 * canUseNativeToFeedOverlay and, when that returns true, updateBaseRewardAmount. The reward fetch
 * runs on the io scheduler and its result is delivered on the main thread. Each show stores the
 * current timestamp through the use case, and the next eligibility check reads it for the
 * 1800-second gate. clear cancels any fetch still in flight.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.presentation

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.di.FeedUnitId
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker.EventName
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker.EventType
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.overlay.TimeUtils
import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayUseCase
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class NativeToFeedOverlayPresenter(
    private val nativeToFeedOverlayUseCase: NativeToFeedOverlayUseCase,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val nativeEventTracker: NativeEventTracker,
    @FeedUnitId private val feedUnitId: String?,
    buzzAdBenefitCore: BuzzAdBenefitCore
) : NativeToFeedOverlayContract.Presenter {

    /**
     * Set through setView; onViewClick and the fetch callbacks throw if they run before it.
     */
    private lateinit var view: NativeToFeedOverlayContract.View
    private val tag = NativeToFeedOverlayPresenter::class.java.simpleName
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once at construction, so later profile changes are not seen here.
     */
    private val userProfile: UserProfile? = buzzAdBenefitCore.userProfile

    override fun canUseNativeToFeedOverlay(nativeAd: NativeAd?): Boolean {
        if (feedUnitId == null) {
            BuzzLog.d(tag, "No feedUnitId found.")
            return false
        }

        // The overlay is shown at most once every 1800 seconds
        nativeToFeedOverlayUseCase.loadLastShownTimestamp()
            .let { lastShownTimestamp ->
                if (TimeUtils.getElapsedTimeFrom(lastShownTimestamp) < 1800) {
                    BuzzLog.d(tag, "Timestamp is ineligible.")
                    return false
                }
            }
        // Only an ad that was both impressed and clicked passes; a null ad fails the safe-call
        // check and falls to the else branch.
        if (nativeAd?.isImpressed == true && nativeAd.isClicked) {
            // Stays false when the creative is null, so an ad without a creative is rejected, as
            // are VAST and VIDEO ones.
            var eligible = false
            nativeAd.ad.creative
                ?.let {
                    eligible = it.type !== Creative.Type.VAST && it.type !== Creative.Type.VIDEO
                }
            if (!eligible) {
                BuzzLog.d(tag, "${NativeCampaign::class.java.simpleName} is ineligible.")
                return false
            }
        } else {
            BuzzLog.d(tag, "${NativeCampaign::class.java.simpleName} is ineligible.")
            return false
        }
        return true
    }

    override fun clear() {
        compositeDisposable.clear()
    }

    override fun onViewClick() {
        view.navigateToFeed()

        nativeEventTracker.trackEvent(
            EventType.NATIVE_TO_FEED_OVERLAY_CLICK,
            EventName.FEED_ENTRY
        )
    }

    override fun setView(view: NativeToFeedOverlayContract.View) {
        this.view = view
    }

    /**
     * A missing feedUnitId or userProfile becomes an error Single instead of a throw, so it takes
     * the same error path as a failed fetch.
     */
    override fun updateBaseRewardAmount() {
        val single: Single<Int>
        if (feedUnitId == null) {
            single = Single.error(Throwable("feedUnitId is null."))
        } else if (userProfile == null) {
            single = Single.error(Throwable("userProfile is null"))
        } else {
            single = baseRewardUseCase.fetchFeedBaseReward(
                userProfile.userId,
                userProfile.adId,
                userProfile.userDeviceId,
                feedUnitId
            )
                .map { baseReward -> baseReward.amount }
        }

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showWithBaseReward(it)

                    // Saving after the show starts the 1800-second cooldown that
                    // canUseNativeToFeedOverlay checks.
                    nativeToFeedOverlayUseCase.saveLastShownTimestamp(TimeUtils.currentTimestamp)
                    nativeEventTracker.trackEvent(
                        EventType.NATIVE_TO_FEED_OVERLAY_SHOW,
                        EventName.FEED_ENTRY
                    )
                },
                {
                    // A failed or impossible fetch still shows the overlay; amount 0 selects the
                    // no-reward texts, and the cooldown and show event are still recorded.
                    BuzzLog.d(tag, it)
                    view.showWithBaseReward(0)

                    nativeToFeedOverlayUseCase.saveLastShownTimestamp(TimeUtils.currentTimestamp)
                    nativeEventTracker.trackEvent(
                        EventType.NATIVE_TO_FEED_OVERLAY_SHOW,
                        EventName.FEED_ENTRY
                    )
                })
        // Kept so clear can cancel the request, for example when the view loses window focus.
        compositeDisposable.add(disposable)
    }
}
