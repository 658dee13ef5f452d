package app.di

import com.google.android.gms.ads.AdListener
import com.selmerex.koreamapv2.MainActivity

// Shows the interstitial once it has loaded; the activity goes on when the ad is closed or fails to load.
class MainAdListener(@JvmField val activity: MainActivity) : AdListener() {
    /**
     * handleHistoryIntent runs only from this callback and onAdFailedToLoad. A loaded ad that is
     * never closed leaves it unrun.
     */
    override fun onAdClosed() {
        MainActivity.handleHistoryIntent(activity)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        MainActivity.handleHistoryIntent(activity)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // When interstitialAd is null, this call is skipped.
        activity.interstitialAd?.show()
    }
}
