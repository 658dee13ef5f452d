/*
 * Fills a rewarded click banner slot: it first requests a third-party banner ad and falls back to
 * a server-supplied image ad, while a house banner in the same layout is toggled against the
 * loaded state. requestAD builds an AdData request and binds a CPCRewardAdsCallback. A successful
 * non-house load asks the server whether a reward is allowed, at most once per ten minutes. Any
 * error, failure or non-200 status moves into requestQuantumBitRewardCpc, which shows an image
 * that stays clickable for limitSeconds. Shared state (hasCpcReward, isLoadedRewardCPC,
 * verificationQuantumBitCPC, the expiry runnable on mHandler) links these paths, and the owner
 * hears about them through CpcListener.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResCheckDirectBanner
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpc
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpcClick
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toInVisible
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentBannerRewardCpcBinding
import com.mmc.man.data.AdData
import com.bumptech.glide.Glide
import ads.listener.AdEventListener
import ads.banner.BannerView
import org.joda.time.DateTime as b

/**
 * The owner drives this view through the AdvertiseLoader calls requestAD, release, onPause and
 * onResume; release destroys the banner ad and cancels a pending expiry runnable.
 */
internal class RewardCpcBannerView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentBannerRewardCpcBinding>(context, attrs),
    AdvertiseLoader {

    companion object {
        const val NAME = "RewardCpcBannerView"
    }

    /**
     * onLoaded receives the frame that holds the ad, onLoadeError follows every onFailedCpcBanner
     * call, and onRefreshOffset fires when the loaded flag flips and once after each banner
     * request is posted.
     */
    interface CpcListener {
        fun onLoaded(adView: ViewGroup)
        fun onLoadeError()
        fun onRewarded()
        fun onRefreshOffset()
    }

    /**
     * These three codes are parsed with toInt in requestAD; a non-numeric value throws there and
     * the catch switches to the image fallback.
     */
    private val publisherCode = AppConstants.Setting.Advertise.network.manPlus.publisherCode
    private val mediaCode = AppConstants.Setting.Advertise.network.manPlus.mediaCode
    private val sectionCode = AppConstants.Setting.Advertise.placement.inApp.cpcReward
    /**
     * When false, the image fallback reports failure at once instead of fetching an ad.
     */
    private var useQuantumBit = AppConstants.Setting.CPC.quantumbit.use
    /**
     * Main-looper handler for the expiry runnable and the delayed toasts and reward request; only
     * the expiry runnable is ever removed from it.
     */
    internal val mHandler: Handler
    var callback: CpcListener? = null
    /**
     * True from the moment a fallback image is shown until its first click or its expiry, so one
     * image sends at most one verification request.
     */
    internal var verificationQuantumBitCPC: Boolean = false
    /**
     * Created by addQuantumBitCPCExpireCallback and cleared by itself when it runs.
     */
    internal var expireQuantumBitCPCRunnable: Runnable? = null

    private var rewardCpcBannerView: BannerView? = null

    /**
     * Every assignment re-applies the point label's visibility, even when the value is unchanged.
     */
    var hasCpcReward: Boolean = false
        set(value) {
            field = value
            binding.avtCpCbrlRewardCpcBannerPoint.toVisible(field)
        }
    /**
     * elapsedRealtime of the last counted rewarded click, used for the 13-second debounce in
     * onAdEvent.
     */
    private var lastClickTime = 0L
    /**
     * Changed only through setLoadedRewardCPC, so that offset refreshes fire only on real changes.
     */
    private var isLoadedRewardCPC: Boolean = false

    init {
        // The house banner is loaded once here and afterwards only shown or hidden by
        // setLoadedRewardCPC.
        binding.avtCpCbrlHouseBanner.load(HouseBannerView.HouseBannerType.BANKING)
        mHandler = Handler(Looper.getMainLooper())
        if (isVerified()) {
            // static read of the ad view class, which loads it ahead of the first request
            BannerView::class.java.name
        }
    }

    /**
     * The Glide load is posted so that it starts after the view is queued on its looper. A failed
     * load sends the whole slot back to the failed state. Returning false from both listener
     * methods leaves the image target's default handling in place.
     */
    internal fun addQuantumBitView(success: ResRewardCpc): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        imageView.post {
            Glide.with(context).load(success.imageUrl).listener(
                object : com.bumptech.glide.request.RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        LogTracer.i { "$NAME -> getRewardCPC -> onSuccess -> onLoadFailed()" }
                        onFailedCpcBanner()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }
            ).into(imageView)
        }
        return imageView
    }

    /**
     * An empty value means no ad ID is stored yet; the fallback click handler then requests one
     * before going on.
     */
    internal fun getDeviceAdid(): String {
        return PrefRepository.Account.adid
    }

    /**
     * Both the API-level allowance and the stored age verification must hold before any banner ad
     * is requested.
     */
    private fun isVerified(): Boolean {
        return AppConstants.Device.allowAdsApiLevel && PrefRepository.Account.ageVerified
    }

    /**
     * Resets the slot to its empty state: clears the reward label, marks it not loaded (which
     * toggles the house banner and may refresh the offset), empties and hides the frame, then
     * reports the error each time it is called.
     */
    internal fun onFailedCpcBanner() {
        LogTracer.i { "$NAME -> onFailedCpcBanner()" }
        hasCpcReward = false
        setLoadedRewardCPC(false)
        removeBannerLayout()
        binding.avtCpCbrlFrameRewardBanner.toVisible(false)
        callback?.onLoadeError()
    }

    private fun removeBannerLayout() {
        // removeAllViewsInLayout removes the children without requesting a new layout pass.
        if (binding.avtCpCbrlFrameRewardBanner.childCount > 0) {
            binding.avtCpCbrlFrameRewardBanner.removeAllViewsInLayout()
        }
    }

    internal fun removeQuantumBitCPCExpireCallback() {
        expireQuantumBitCPCRunnable?.let { mHandler.removeCallbacks(it) }
    }

    /**
     * On success, the click toast shows at once and the completion toast 13000 ms later, and the
     * landing URL opens through an ACTION_VIEW intent. On failure, the slot goes back to the
     * failed state and the failure's own toast is shown.
     */
    internal fun requestQuantumBitCPCVerify(cpcID: String) {
        ApiAdvertising.postRewardCPC(cpcID, getDeviceAdid(), object : IEnvelopeCallback<ResRewardCpcClick> {
            override fun onSuccess(success: ResRewardCpcClick) {
                LogTracer.i { "$NAME -> postRewardCPC -> onSuccess -> landingUrl : ${success.landingUrl}" }
                context.showToast(R.string.zenrovel_string_cpc_reward_click_message, Toast.LENGTH_LONG)
                mHandler.postDelayed({
                    context.showToast(R.string.zenrovel_string_reward_cpc_complete_message, Toast.LENGTH_SHORT)
                }, 13000)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(success.landingUrl)
                context.startActivity(intent)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.i { "$NAME -> postRewardCPC -> onFailure" }
                onFailedCpcBanner()
                failure.showToast(context)
            }
        })
    }

    /**
     * Empties the frame and cancels any pending expiry before fetching, so a retry after a banner
     * error replaces the previous image and timer.
     */
    internal fun requestQuantumBitRewardCpc() {
        if (!useQuantumBit) {
            LogTracer.i { "$NAME -> requestQuantumBitRewardCpc -> !useQuantumBit" }
            onFailedCpcBanner()
            return
        }

        removeBannerLayout()
        removeQuantumBitCPCExpireCallback()

        ApiAdvertising.getRewardCPC(getDeviceAdid(), object : IEnvelopeCallback<ResRewardCpc> {
            override fun onSuccess(success: ResRewardCpc) {
                LogTracer.i { "$NAME -> requestQuantumBitRewardCpc -> getRewardCPC -> onSuccess" }
                val view = addQuantumBitView(success)
                view.setOnClickListener {
                    // Without an ad ID the click does not count; after the ID request completes,
                    // the fallback is fetched again. The cast means this view must be built with
                    // an Activity context.
                    if (getDeviceAdid().isEmpty()) {
                        PlatformDeviceManager.requestDeviceADID(context as Activity) {
                            removeQuantumBitCPCExpireCallback()
                            requestQuantumBitRewardCpc()
                        }
                    } else {
                        // Only the first click before expiry verifies; the flag is cleared so
                        // later clicks do nothing.
                        if (verificationQuantumBitCPC) {
                            requestQuantumBitCPCVerify(success.cpcID)
                            verificationQuantumBitCPC = false
                        }
                    }
                }
                binding.avtCpCbrlFrameRewardBanner.addView(view)
                binding.avtCpCbrlRewardCpcBannerPoint.text =
                    String.format(
                        context.getString(R.string.zenrovel_string_cpc_reward_message),
                        success.reward
                    )
                // Shows the image with its reward label, then arms verification and the expiry.
                // For example, limitSeconds 30 posts the runnable 30000 ms later, and an image
                // still unclicked by then returns the slot to the failed state.
                setCpcBannerView(true)
                verificationQuantumBitCPC = true
                addQuantumBitCPCExpireCallback()
                expireQuantumBitCPCRunnable?.let {
                    mHandler.postDelayed(it, (success.limitSeconds * 1000).toLong())
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.i { "$NAME -> requestQuantumBitRewardCpc -> getRewardCPC -> onFailure" }
                onFailedCpcBanner()
            }
        })
    }

    /**
     * Runs only while a reward is allowed. Success and failure both clear the allowance and stamp
     * the current time, which starts the ten-minute window checked in onAdSuccessCode. Success
     * keeps the banner shown but hides the reward label.
     */
    internal fun requestRewardDirectBanner() {
        if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
            try {
                ApiAdvertising.postBannerDirectReward(object : IEnvelopeCallback<ResVoid> {
                    override fun onSuccess(success: ResVoid) {
                        LogTracer.i { "$NAME -> requestRewardDirectBanner -> onSuccess" }
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = b().millis
                        setCpcBannerView(false)
                        context.showToast(R.string.zenrovel_string_reward_cpc_complete_message, Toast.LENGTH_SHORT)
                    }

                    override fun onFailure(failure: EnvelopeFailure) {
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = b().millis
                        hasCpcReward = false
                        failure.showToast(context)
                    }
                })
            } catch (exception: Exception) {
                LogTracer.e { "$NAME -> requestRewardDirectBanner -> Exception { e:${exception.message} }" }
            }
        }
    }

    /**
     * Marks the slot loaded, shows the frame and hands it to the listener; the argument only
     * decides whether the reward label is visible.
     */
    internal fun setCpcBannerView(_hasCpcReward: Boolean) {
        LogTracer.i { "$NAME -> setCpcBannerView hasCpcReward : $_hasCpcReward" }
        hasCpcReward = _hasCpcReward
        setLoadedRewardCPC(true)
        binding.avtCpCbrlFrameRewardBanner.toVisible(true)
        callback?.onLoaded(binding.avtCpCbrlFrameRewardBanner)
    }

    /**
     * onRefreshOffset fires only when the flag actually changes; the house banner is toggled on
     * every call.
     */
    private fun setLoadedRewardCPC(value: Boolean) {
        val hasChanged = this.isLoadedRewardCPC != value
        this.isLoadedRewardCPC = value
        if (hasChanged) {
            callback?.onRefreshOffset()
        }

        binding.avtCpCbrlHouseBanner.toInVisible(!this.isLoadedRewardCPC)
    }

    /**
     * A new instance is bound with each banner request in requestAD.
     */
    inner class CPCRewardAdsCallback : AdEventListener {
        override fun onAdEvent(
            v: Any?,
            id: String?,
            type: String,
            status: String?,
            jsonDataString: String?
        ) {
            LogTracer.i { "$NAME -> com.mz.common.listener.AdListener -> onAdEvent $type" }
            when (type) {
                "click" -> {
                    if (hasCpcReward) {
                        // Clicks within 13000 ms of the last counted one are ignored without
                        // updating lastClickTime. For example, a counted click at 5000 ms makes a
                        // click at 15000 ms (a gap of 10000) return early.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 13000) return
                        if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
                            context.showToast(R.string.zenrovel_string_cpc_reward_click_message, Toast.LENGTH_LONG)
                            hasCpcReward = false
                            // The label is hidden at once, and the server reward is requested 13
                            // seconds later through requestRewardDirectBanner.
                            mHandler.postDelayed({ requestRewardDirectBanner() }, 13000)
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }

                "close" -> {
                    // The banner is destroyed, but the reference is kept until release or the next
                    // requestAD replaces it.
                    rewardCpcBannerView?.onHostDestroy()
                }
            }
        }

        override fun onAdSuccessCode(
            v: Any?,
            id: String?,
            type: String?,
            status: String,
            jsonDataString: String?
        ) {
            LogTracer.i { "$NAME -> CPCRewardAdsCallback -> onAdSuccessCode [ $type ] status : $status  isFree : ${"house" == type}" }
            when (status) {
                "200" -> {
                    // A house-type load is shown without the reward label and skips the server
                    // check.
                    if (type == "house") {
                        setCpcBannerView(false)
                    } else {
                        // Ten minutes equal 600000 ms. A stored time of 1000000 and a current time
                        // of 1600000 differ by exactly 600000, so the server is asked; at 1599999
                        // the stored allowance is reused instead.
                        val isChecked = b().millis - PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency >= 10 * 60 * 1000
                        if (isChecked) {
                            ApiAdvertising.getBannerDirectReward(object : IEnvelopeCallback<ResCheckDirectBanner> {
                                // The time stamp delays the next check by ten minutes, and the
                                // fallback request empties the frame, which replaces the loaded
                                // banner with an image ad.
                                override fun onFailure(failure: EnvelopeFailure) {
                                    PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                                    PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = b().millis
                                    hasCpcReward = false
                                    requestQuantumBitRewardCpc()
                                }

                                // Stores the allowance, amount and check time, so loads within the
                                // next ten minutes reuse them without a network call.
                                override fun onSuccess(success: ResCheckDirectBanner) {
                                    LogTracer.i { "$NAME -> CPCRewardAdsCallback -> getBannerDirectReward ->onSuccess(${success.rewardable})" }
                                    PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = success.rewardable
                                    PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount = success.reward
                                    PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = b().millis

                                    binding.avtCpCbrlRewardCpcBannerPoint.text =
                                        String.format(
                                            context.getString(R.string.zenrovel_string_cpc_reward_message),
                                            success.reward
                                        )

                                    setCpcBannerView(success.rewardable)
                                }
                            })
                        } else {
                            setCpcBannerView(PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow)
                        }
                    }
                }

                else -> {
                    // Any status other than "200" is treated as a failed load.
                    requestQuantumBitRewardCpc()
                }
            }
        }

        override fun onAdErrorCode(
            v: Any?,
            id: String?,
            type: String?,
            status: String?,
            failingUrl: String?
        ) {
            LogTracer.i { "$NAME -> CPCRewardAdsCallback -> onAdErrorCode -> { errorCode:$status $type  $hasCpcReward}" }
            // Banner errors and failures both go to the image fallback, which itself fails at once
            // when useQuantumBit is off.
            requestQuantumBitRewardCpc()
        }

        override fun onAdFailCode(
            v: Any?,
            id: String?,
            type: String?,
            status: String?,
            jsonDataString: String?
        ) {
            LogTracer.i { "$NAME -> CPCRewardAdsCallback -> onAdFailCode -> { errorCode:$status $type  $jsonDataString $hasCpcReward}" }
            requestQuantumBitRewardCpc()
        }

        override fun onPermissionSetting(view: Any?, id: String?) {}
    }

    /**
     * Only builds the runnable; the caller must post it, as requestQuantumBitRewardCpc does with
     * limitSeconds. Any earlier runnable is removed first, so at most one expiry is pending.
     */
    internal fun addQuantumBitCPCExpireCallback() {
        removeQuantumBitCPCExpireCallback()
        expireQuantumBitCPCRunnable = Runnable {
            if (verificationQuantumBitCPC) {
                verificationQuantumBitCPC = false
                onFailedCpcBanner()
            }
            this@RewardCpcBannerView.expireQuantumBitCPCRunnable = null
        }
    }

    /*AdvertiseLoader*/
    override fun requestAD() {
        // Unverified users get the failed state directly, without the image fallback. Otherwise
        // the label shows the stored reward amount before any server check.
        LogTracer.i { "$NAME -> requestAD()" }
        if (isVerified()) {
            binding.avtCpCbrlRewardCpcBannerPoint.text =
                String.format(
                    context.getString(R.string.zenrovel_string_cpc_reward_message),
                    PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount
                )
            // Any exception while building or requesting the banner, including a failed toInt on
            // the codes, falls through to the image fallback.
            try {
                val adData = AdData()
                adData.a(
                    NAME,
                    "1",
                    publisherCode.toInt(), mediaCode.toInt(), sectionCode.toInt(),
                    AppConstants.Setting.AppInfo.storeSetting?.url,
                    context.packageName,
                    AppConstants.Setting.AppInfo.name,
                    320, 50
                )

                val gender = when (PrefRepository.Account.gender) {
                    UserGenderType.MALE -> "1"
                    UserGenderType.FEMALE -> "2"
                    UserGenderType.NONE -> ""
                }

                adData.l = gender//gender
                adData.m = "${AppConstants.Account.age}"//age
                adData.n = AppConstants.Account.userID//userId
                adData.o = PrefRepository.Account.email//Email
                // The boolean is passed on as 1 or 0.
                adData.k = PrefRepository.Account.ageVerified.run run@{
                    if (this@run) 1 else 0
                }
                LogTracer.i { "$NAME -> $adData" }
                // The slot is reset before the new BannerView is attached, so the old frame
                // content and any expiry timer do not outlive the new request.
                setLoadedRewardCPC(false)
                removeBannerLayout()
                removeQuantumBitCPCExpireCallback()

                rewardCpcBannerView = BannerView(context)
                rewardCpcBannerView?.attachTo(binding.avtCpCbrlFrameRewardBanner)
                rewardCpcBannerView?.bindAd(adData, CPCRewardAdsCallback())
                rewardCpcBannerView?.let {
                    Handler(Looper.getMainLooper())
                    it.requestAd()
                }

                // Posted so that the listener recomputes the offset after the frame has taken in
                // the new banner.
                binding.avtCpCbrlFrameRewardBanner.post { callback?.onRefreshOffset() }
            } catch (e: Exception) {
                LogTracer.i { "$NAME -> reqeustAD error -> ${e.message}" }
                requestQuantumBitRewardCpc()
            }
        } else {
            onFailedCpcBanner()
        }
    }

    /**
     * Clears the loaded and reward state first so the listener and house banner update, then
     * destroys the banner and drops the reference before emptying the frame.
     */
    override fun release() {
        setLoadedRewardCPC(false)
        hasCpcReward = false
        rewardCpcBannerView?.onHostDestroy()
        rewardCpcBannerView = null
        removeBannerLayout()
        removeQuantumBitCPCExpireCallback()
    }

    /**
     * The banner's web view is paused here only below Android M (API 23); on newer versions
     * nothing is done.
     */
    override fun onPause() {
        rewardCpcBannerView?.run {
            Log.v("MZ_", "admanview onPause")
            if (this.webAdView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.webAdView.webView?.onPause()
            }
        }
    }

    /**
     * Passes the resume to the banner's lifecycle and scroll observers, if they exist.
     */
    override fun onResume() {
        rewardCpcBannerView?.run {
            this.lifecycleObserver?.handleStateChanged()
            this.scrollWatcher?.handleStateChanged()
        }
    }

}
