/*
 * On a failed banner, removes its view from the container and lets BannerAdLoader try the next
 * provider; a successful load adds no behavior.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

class BannerAdListener(private val owner: BannerAdLoader, val adView: AdView) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)

        owner.viewContainer.removeView(adView)
        owner.loadBanner()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
