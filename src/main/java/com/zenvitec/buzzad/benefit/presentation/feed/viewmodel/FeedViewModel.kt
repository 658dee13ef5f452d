/*
 * Keeps the feed screen's state as LiveData fields and fills them from Rx streams. Creating the
 * object subscribes to the remote banner config, to the opt-in RxBus event and to the total reward
 * stream. requestBaseRewardIfAvailable fetches a base reward, claims it, and then publishes the
 * amount to one of two LiveData fields, depending on point activation. loadInterstitialAd loads a
 * native ad and, for SDK creatives, loads a renderer as a second step, with isProcessing raised at
 * the start and lowered on each end result. Every subscription goes into one CompositeDisposable,
 * which is cleared in onCleared.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.CpsListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopSuccessEvent
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Feed 에 대한 데이터/정책에 대한 관리를 수행함
 */
class FeedViewModel(
    private val feedConfig: FeedConfig,
    private val feedListItemLoader: FeedListItemLoader,
    private val cpsListItemLoader: CpsListItemLoader,
    private val feedRemoteConfig: FeedRemoteConfig,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val userProfile: UserProfile?,
    private val pointManager: PointManager?,
    private val totalRewardUseCase: TotalRewardUseCase,
    private val feedInterstitialAdLoader: FeedInterstitialAdLoader
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Writable backing field for totalReward, so that only this class can post totals and
     * observers get a read-only LiveData.
     */
    private val _totalReward: MutableLiveData<Int> = MutableLiveData()

    val totalReward: LiveData<Int>
        get() = _totalReward

    /**
     * 원격 설정에서 받아온 FeedBannerConfig
     */
    var bannerConfig: MutableLiveData<FeedBannerConfig> = MutableLiveData()

    /**
     * base reward가 갱신되었을 때
     */
    val receivedBaseReward: MutableLiveData<Int> = MutableLiveData()

    /**
     * base reward가 갱신되었을 때 (이벤트)
     */
    val bridgePointReceivedBaseReward: MutableLiveData<Int> = MutableLiveData()

    /**
     * fab를 통해 붙잡기, 알림받기를 시행했을 경우 (이벤트)
     */
    val optInAndShowPopSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * FeedFragment의 onDestroyed 상태인 경우
     */
    val isFeedFragmentDestroyed: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * 데이터 처리가 진행되고 있는 경우
     */
    val isProcessing: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * sdk 네트워크의 광고 로딩 성공
     */
    val isInterstitialSdkAdLoaded: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 네이티브 광고 로딩 성공
     */
    val isInterstitialNativeAdLoaded: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 광고 로딩 실패
     */
    val isInterstitialAdLoadFailure: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * sdk 네트워크의 광고 정보
     */
    val interstitialSdkAd: MutableLiveData<Pair<SdkRenderer, Ad>> = MutableLiveData()

    /**
     * zenvitec 광고 정보
     */
    val interstitialNativeAd: MutableLiveData<NativeAd> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // Disposes the subscriptions of init and of the reward requests and ad loads.
        compositeDisposable.clear()
    }

    fun onFeedFragmentDestroyed() {
        isFeedFragmentDestroyed.value = true
    }

    /**
     * Returns without a request when there is no profile, or when the user id or ad id is null or
     * empty. The other profile fields and the unit id are passed through unchecked.
     */
    fun requestBaseRewardIfAvailable() {
        val userProfile = this.userProfile ?: return
        val userId = userProfile.userId ?: return
        if (userId.isEmpty()) {
            return
        }
        val adId = this.userProfile?.adId
        if (adId.isNullOrEmpty()) {
            return
        }
        compositeDisposable.add(baseRewardUseCase.fetchFeedBaseReward(
            userProfile.userId,
            userProfile.adId,
            userProfile.userDeviceId,
            feedConfig.unitId
        ).subscribe({
            // Only a positive amount is claimed, so for example a fetched reward of 0 ends the
            // flow here with no LiveData update.
            if (it.amount > 0) {
                handleBaseReward(this, it)
            }
        }, BaseRewardErrorLogger))
    }

    /**
     * One shared error consumer. Because the subscription has an error handler, a failed fetch is
     * only logged and never reaches RxJava's global error handler.
     */
    private object BaseRewardErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            BuzzLog.e("FeedViewModel", "Failed to get base reward", e)
        }
    }

    /**
     * The feedViewModel parameter is always this at the only call site, so fields read through it
     * and fields read directly are the same object's.
     */
    private fun handleBaseReward(feedViewModel: FeedViewModel, reward: BaseReward) {
        val userProfile = feedViewModel.userProfile ?: return
        val requestBaseReward = baseRewardUseCase.requestBaseReward(
            userProfile.userId,
            userProfile.adId,
            userProfile.userDeviceId,
            feedViewModel.feedConfig.unitId,
            reward
        )
        // A missing PointManager counts as not activated, so the amount then goes to
        // receivedBaseReward.
        val isActivated = pointManager?.isActivated() ?: Single.just(false)

        // 리워드 요청이 끝난 뒤 포인트 활성화 여부에 따라 알릴 대상을 정함
        compositeDisposable.add(requestBaseReward.andThen(isActivated)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activated ->
                if (activated) {
                    // For example, a 50-point reward with points activated sets
                    // bridgePointReceivedBaseReward to 50 and leaves receivedBaseReward unchanged.
                    feedViewModel.bridgePointReceivedBaseReward.value = reward.amount
                } else {
                    feedViewModel.receivedBaseReward.value = reward.amount
                }
            }, {
                BuzzLog.e("FeedViewModel", "Failed to request base reward: ${reward.amount}", it)
            }))
    }

    fun hasCpsAds(): Boolean {
        return cpsListItemLoader.hasCpsAds()
    }

    fun hasFeedItems(): Boolean {
        return feedListItemLoader.hasFeedItems()
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every LiveData field
     * and the disposable declared above already exist when these subscriptions start. Moving a
     * field below this block would leave it null here.
     */
    init {
        // The errors are swallowed, so a failed remote config load leaves bannerConfig without a
        // value.
        compositeDisposable.add(
            feedRemoteConfig.feedBannerConfig.map { it }
                .doOnSuccess { bannerConfig.value = it }
                .subscribe({}, {})
        )

        // Each event sets the flag to true again, and observers are notified on every set, even
        // though the value does not change.
        compositeDisposable.add(
            RxBus.register(OptInAndShowPopSuccessEvent::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    optInAndShowPopSuccess.value = true
                }, {})
        )

        // Each emitted total is copied into _totalReward, and errors from the stream are ignored.
        compositeDisposable.add(
            totalRewardUseCase.totalReward
                .subscribe({
                    _totalReward.value = it
                }, {})
        )
    }

    fun loadInterstitialAd(context: Context, unitId: String) {
        isProcessing.value = true
        compositeDisposable.add(feedInterstitialAdLoader.loadNativeAd(unitId)
            .subscribe({
                // SDK creatives need a second load, so isProcessing stays true here and is lowered
                // only when loadRendererFromAdn finishes.
                if (it.ad.creative is CreativeSdk) {
                    loadRendererFromAdn(this, context, it.ad)
                } else {
                    interstitialNativeAd.value = it
                    isInterstitialNativeAdLoaded.value = true
                    isProcessing.value = false
                }
            }, {
                // Both load paths report failure through the same flag, so observers cannot tell
                // from it which step failed.
                isInterstitialAdLoadFailure.value = true
                isProcessing.value = false
            }))
    }

    private fun loadRendererFromAdn(
        feedViewModel: FeedViewModel,
        context: Context,
        ad: Ad
    ) {
        feedViewModel.isProcessing.value = true
        // The cast holds because the only caller checks that the creative is a CreativeSdk before
        // calling this method.
        compositeDisposable.add(feedInterstitialAdLoader.loadAdFromSdk(context, ad.creative as CreativeSdk)
            .subscribe({
                // Keeps the renderer together with the ad it was loaded for, so observers get both
                // in one value.
                feedViewModel.interstitialSdkAd.value = Pair(it, ad)
                feedViewModel.isInterstitialSdkAdLoaded.value = true
                feedViewModel.isProcessing.value = false
            }, {
                feedViewModel.isInterstitialAdLoadFailure.value = true
                feedViewModel.isProcessing.value = false
            }))
    }
}
