/*
 * Reacts to an AdMob interstitial: a failure moves InterstitialLoader to its next provider, while
 * a successful load counts toward App.interstitialCount, calls onNoAds and shows the ad.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.selmerex.koreamapv2.App

class InterstitialAdListener(
    private val owner: InterstitialLoader,
    private val interstitial: InterstitialAd
) : AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)

        owner.showNext()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        App.interstitialCount += 1
        // Once three interstitials have loaded, App.interstitialEnabled becomes true.
        if (App.interstitialCount >= 3)
            App.interstitialEnabled = true
        if (App.interstitialCount >= 3)
            App.interstitialEnabled = true
        owner.onNoAds?.invoke()
        interstitial.show()
    }

}
