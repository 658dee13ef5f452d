/*
 * Shows a fullscreen interstitial by trying providers from a priority list in order, removing each
 * entry before it is tried. AdMob failures come back through InterstitialAdListener and Mobon
 * failures through MobonInterstitialAdCallback; both call showNext again, so the list acts as a
 * waterfall until an ad shows or the list runs out.
 */
package app.ads

import android.content.Context
import app.ads.AdmobLoader.AdProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.mobon.sdk.InterstitialDialog
import com.mobon.sdk.Key
import com.selmerex.koreamapv2.App

class InterstitialLoader(
    private val context: Context,
    private val ad: AdmobLoader.AdUnit.BannerUnit,
    private val priority: MutableList<AdProvider>,
    val onNoAds: (() -> Unit)? = null,
    val onDone: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null
)   {

    fun showNext() {
        if (App.adsEnabled) {
            if (priority.isNotEmpty()) {
                val kind = priority[0]
                priority.removeAt(0)
                // ADMOB and MOBON are the only providers, so this when covers every case.
                when (kind) {
                    AdProvider.ADMOB -> {
                        val interstitial = InterstitialAd(context).apply {
                            setAdUnitId(ad.unitId)
                            loadAd(AdRequest.Builder().build())
                            setAdListener(InterstitialAdListener(owner = this@InterstitialLoader, interstitial = this))
                        }
                    }
                    AdProvider.MOBON -> {
                        // The Mobon dialog needs the unit's Mobon ID. For a unit without
                        // AdIdProvider the waterfall moves on to the next entry.
                        val dialog = if (ad is AdmobLoader.AdIdProvider) {
                            InterstitialDialog(context)
                                .setType(Key.INTERSTITIAL_TYPE.FULL)
                                .setUnitId(ad.adId)
                                .build()
                        } else null
                        dialog?.run {
                            setAdListener(MobonInterstitialAdCallback(this, this@InterstitialLoader))
                            loadAd()
                        }
                        if (dialog == null) showNext()
                    }
                }
            } else {
                // Every entry has been tried without an ad showing, so onDone signals the end of
                // the waterfall.
                onDone?.invoke()
            }
        } else {
            // With ads disabled, onNoAds is invoked and no provider is tried; the list is left
            // untouched.
            onNoAds?.invoke()
        }
    }

}
