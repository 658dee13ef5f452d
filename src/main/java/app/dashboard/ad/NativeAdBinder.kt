/*
 * Builds an AdMob native ad card and shows it on the dashboard. bind inflates the card and passes
 * ownership of the new ad to fragment.adHelper. It registers each asset view with the ad view and
 * fills each asset or hides it when it is null. It then attaches the ad and swaps the card into
 * the fragment's container in place of its current content.
 */
package app.dashboard.ad

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.databinding.FragmentNewDashboardBinding
import app.databinding.AdDashboardCardBinding
import com.google.android.gms.ads.VideoController
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewDashBoardFragment
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * 네이티브 광고 카드를 inflate 해 채우고 대시보드 컨테이너에 넣는다.
 */
class NativeAdBinder(
    private val fragment: NewDashBoardFragment,
    private val nativeAd: UnifiedNativeAd,
) {
    /**
     * bind has no try/catch. If the fragment is detached, requireContext throws, and the exception
     * propagates back through DashboardAdLoadTask.run.
     */
    fun bind() {
        val adBinding = AdDashboardCardBinding.inflate(
            LayoutInflater.from(fragment.requireContext()),
            null,
            false,
        )

        // The ad held before gets destroy() before this ad replaces it. On the first bind the field is
        // null and the call is skipped.
        fragment.adHelper?.destroy()
        // The fragment holds the ad so that the next bind, or other fragment code, can destroy it.
        fragment.adHelper = nativeAd

        // The asset views are assigned to the ad view before setNativeAd at the end, so the SDK
        // knows which views belong to which asset when it attaches the ad.
        adBinding.adView.headlineView = adBinding.headlineView
        adBinding.adView.bodyView = adBinding.bodyView
        adBinding.adView.callToActionView = adBinding.callToActionButton
        adBinding.adView.iconView = adBinding.appIconView
        adBinding.adView.priceView = adBinding.priceView
        adBinding.adView.starRatingView = adBinding.starsView
        adBinding.adView.storeView = adBinding.storeView
        adBinding.adView.advertiserView = adBinding.advertiserView
        (adBinding.adView.headlineView as TextView).text = nativeAd.headline

        // A null body, call-to-action, price, store, rating or advertiser is set to INVISIBLE, so
        // its space in the layout is kept. A null icon uses GONE instead, so the icon's space
        // collapses.
        if (nativeAd.body == null) {
            adBinding.adView.bodyView.visibility = View.INVISIBLE
        } else {
            adBinding.adView.bodyView.visibility = View.VISIBLE
            (adBinding.adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adBinding.adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adBinding.adView.callToActionView.visibility = View.VISIBLE
            (adBinding.adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adBinding.adView.iconView.visibility = View.GONE
        } else {
            (adBinding.adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
            adBinding.adView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adBinding.adView.priceView.visibility = View.INVISIBLE
        } else {
            adBinding.adView.priceView.visibility = View.VISIBLE
            (adBinding.adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adBinding.adView.storeView.visibility = View.INVISIBLE
        } else {
            adBinding.adView.storeView.visibility = View.VISIBLE
            (adBinding.adView.storeView as TextView).text = nativeAd.store
        }
        // starRating is a Double and is converted to Float for the RatingBar. For example, 4.5
        // becomes 4.5f.
        if (nativeAd.starRating == null) {
            adBinding.adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adBinding.adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adBinding.adView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adBinding.adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adBinding.adView.advertiserView as TextView).text = nativeAd.advertiser
            adBinding.adView.advertiserView.visibility = View.VISIBLE
        }
        // setNativeAd is called only after every asset view has been assigned and filled.
        adBinding.adView.setNativeAd(nativeAd)

        val vc = nativeAd.videoController
        // Video callbacks are attached only when vc.hasVideoContent() holds; the listener does nothing.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(NativeAdEmptyListener())
        }

        (fragment.binding as FragmentNewDashboardBinding).container.removeAllViews()
        (fragment.binding as FragmentNewDashboardBinding).container.addView(adBinding.root)
    }

    /** 빈 본문의 동영상 수명주기 콜백. */
    private class NativeAdEmptyListener : VideoController.VideoLifecycleCallbacks() {
        /**
         * Only onVideoEnd is overridden, and it does nothing. All other lifecycle callbacks keep
         * the base class behaviour.
         */
        override fun onVideoEnd() {}
    }
}
