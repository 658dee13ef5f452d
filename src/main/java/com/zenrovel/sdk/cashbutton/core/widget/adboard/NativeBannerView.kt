/*
 * Shows a native ad banner: requestAD asks a loader for ads, keeps the first one with a positive
 * reward and binds it into the layout, while load, error and reward events go to one outside
 * listener. The isLoading and isLoaded flags stop a request from starting while one is pending or
 * an ad is already shown, and an account check gates every request. release clears isLoaded and
 * the loader, so a result that arrives later is dropped. Events raised before setEventListener is
 * called are lost, because the listener is invoked through a null-safe call.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentBannerNativeAdBinding
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader

internal class NativeBannerView constructor(context: Context, attrs: AttributeSet? = null) :
    BaseFrameLayout<AvtcbLyComponentBannerNativeAdBinding>(context, attrs), AdvertiseLoader {

    companion object {
        const val NAME: String = "NativeBannerView"
    }

    /**
     * A new loader is set on each request and cleared by release; a null value tells onAdsLoaded
     * and bindNativeAd that the view has been released.
     */
    private var loader: NativeAdLoader? = null
    private var buzzNativeAdEvent: ZenviTecBenefitHelper.IBuzzNativeAdEvent? = null

    /**
     * isLoading is true from the moment a request starts until either load callback runs; isLoaded
     * is true while a rewarded ad is bound and is cleared on a bind error, a reward or release.
     */
    var isLoading = false
    var isLoaded = false

    // zenvitec_benefit=======================================================================================================
    private fun bindNativeAd(nativeAd: NativeAd) {
        // skip binding once the view has been released
        if (isLoaded.not() && loader == null) {
            LogTracer.i {
                "NativeBannerView -> zenvitec_benefit -> isReleased"
            }
            return
        }
        ZenviTecBenefitHelper.viewBind(
            context = context,
            view = binding.avtCpCbnaLyNative,
            nativeAd = nativeAd,
            buzzNativeAdEvent = object : ZenviTecBenefitHelper.IBuzzNativeAdEvent {
                override fun onAdLoaded() {
                    buzzNativeAdEvent?.onAdLoaded()
                }

                override fun onLoadError() {
                    // Clearing isLoaded lets the next requestAD fetch a fresh ad instead of
                    // keeping the failed one.
                    isLoaded = false
                    buzzNativeAdEvent?.onLoadError()
                }

                override fun onRewarded() {
                    // Once the reward is paid the bound ad is treated as used up, so the next
                    // requestAD loads another.
                    isLoaded = false
                    buzzNativeAdEvent?.onRewarded()
                }
            }
        )
    }

    /**
     * The check reads the account preferences on every access, and both conditions must hold; if
     * either fails, requestAD does nothing and the listener gets no event.
     */
    private val isVerified: Boolean
        get() {
            PrefRepository.Account.run {
                return (isConditionToSeeTheDashBoardBanner() && this.ageVerified)
            }
        }

    override fun onPause() {
        LogTracer.i {
            "NativeBannerView -> zenvitec_benefit -> onPause()"
        }
    }

    override fun onResume() {
        LogTracer.i {
            "NativeBannerView -> zenvitec_benefit -> onResume()"
        }
    }

    override fun release() {
        LogTracer.i {
            "NativeBannerView -> zenvitec_benefit -> release()"
        }
        isLoaded = false
        // Clearing loader together with isLoaded makes onAdsLoaded drop a result that arrives
        // after release.
        this.loader = null
    }

    override fun requestAD() {
        LogTracer.i {
            StringBuilder().append("NativeBannerView -> zenvitec_benefit -> load -> ")
                .append(AppConstants.Setting.Advertise.network.zenvitec.nativeUnitID).append(" // ")
                .append(PrefRepository.Account.userGroupName).append(" isLoaded : ").append(isLoaded).toString()
        }
        when {
            // isLoaded is checked first, so a bound ad is kept and the call only logs, even if a
            // request is also pending.
            isLoaded -> {
                LogTracer.i {
                    "NativeBannerView -> zenvitec_benefit -> isLoaded"
                }
            }
            isLoading -> {
                LogTracer.i {
                    "NativeBannerView -> zenvitec_benefit -> isLoading"
                }
            }
            else -> {
                if (isVerified) {
                    // The flag is set before loadAds, so a second requestAD made before the
                    // callback is ignored.
                    isLoading = true
                    loader = NativeAdLoader(AppConstants.Setting.Advertise.network.zenvitec.nativeUnitID)
                    loader?.loadAds(object : NativeAdLoader.OnAdsLoadedListener {
                        override fun onAdsLoaded(ads: Collection<NativeAd>) {
                            LogTracer.i {
                                StringBuilder().append("NativeBannerView -> benefit -> load -> onAdsLoaded -> ")
                                    .append(ads.size).toString()
                            }
                            // After release the result is dropped, but isLoading is still cleared
                            // so a later request can start.
                            if (loader == null) {
                                isLoading = false
                                return
                            }
                            // Both flags are reset before the scan, so an empty collection or one
                            // without a rewarded ad leaves the view not loaded.
                            isLoaded = false
                            isLoading = false
                            var completedAD: NativeAd? = null
                            // pick the first ad that carries a reward
                            for (rewardAd in ads) {
                                LogTracer.i {
                                    StringBuilder().append("NativeBannerView -> benefit -> ").append(rewardAd.ad.title)
                                        .append(", ").append(rewardAd.ad.reward).toString()
                                }
                                // For example, with rewards 0, 0 and 5 the third ad is chosen; if
                                // every reward is 0, nothing is chosen and onLoadError goes to the
                                // listener.
                                if (rewardAd.ad.reward > 0) {
                                    completedAD = rewardAd
                                    isLoaded = true
                                    break
                                }
                            }

                            // The listener hears onAdLoaded before the ad is bound.
                            completedAD?.let {
                                buzzNativeAdEvent?.onAdLoaded()
                                bindNativeAd(nativeAd = it)
                            } ?: buzzNativeAdEvent?.onLoadError()
                        }

                        override fun onLoadError(adError: AdError) {
                            LogTracer.i {
                                StringBuilder().append("NativeBannerView -> benefit -> load -> onLoadError { message: ")
                                    .append(adError.message).append(" }").toString()
                            }
                            // Resetting both flags lets the next requestAD try again.
                            isLoaded = false
                            isLoading = false
                            buzzNativeAdEvent?.onLoadError()
                        }
                    }, 10)
                }
            }
        }
    }


    // region [Properties]
    fun setEventListener(event: ZenviTecBenefitHelper.IBuzzNativeAdEvent) {
        // Only one listener is held, so each call replaces the one before.
        this.buzzNativeAdEvent = event
    }
    // endregion
}
