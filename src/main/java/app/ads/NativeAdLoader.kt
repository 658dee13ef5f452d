/*
 * Loads one native ad by working through a provider priority list, taking and removing the first
 * entry on each loadNext call. A loaded AdMob ad reaches the listener wrapped in a LoadResult, and
 * an AdMob failure calls loadNext again through AdmobErrorListener. The Mobon request is given a
 * MobonAdCallback holding this loader. When the list is empty or ads are disabled, loadNext
 * returns without calling the listener.
 */
package app.ads

import android.content.Context
import app.ads.AdmobLoader.AdProvider
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.selmerex.koreamapv2.App

class NativeAdLoader(
    private val context: Context,
    private val ad: AdmobLoader.AdUnit.FullscreenUnit,
    private val priority: MutableList<AdProvider>,
    val listener: (result: LoadResult) -> Unit
) {

    /**
     * ad is an untyped payload; for ADMOB it is the UnifiedNativeAd, and kind tells the listener
     * how to cast it.
     */
    data class LoadResult(val kind: AdProvider, val ad: Any) {
        override fun toString() = "Result(kind=$kind, ad=$ad)"
    }

    fun loadNext() {
        if (App.adsEnabled) {
            if (priority.isNotEmpty()) {
                val kind = priority[0]
                priority.removeAt(0)
                when (kind) {
                    AdProvider.ADMOB -> {
                        val unitId = ad.unitId
                        // Runs the listener on a successful load without consuming any further
                        // entries.
                        val loadedListener = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                            listener(LoadResult(AdProvider.ADMOB, it))
                        }
                        // A failure hands control back to loadNext for the next provider.
                        val errorListener = AdmobErrorListener(loader = this)
                        AdLoader.Builder(context, unitId)
                            .forUnifiedNativeAd(loadedListener)
                            .withAdListener(errorListener)
                            .withNativeAdOptions(NativeAdOptions.Builder().build())
                            .build()
                            .loadAd(AdRequest.Builder().build())
                    }
                    // The Mobon request happens only for units with a Mobon ID and when
                    // App.mobonSdk is set; otherwise the next provider is tried.
                    AdProvider.MOBON -> {
                        val sdk = App.mobonSdk
                        if (ad is AdmobLoader.AdIdProvider && sdk != null) {
                            sdk.getMobonAdData(context, 1, ad.adId, MobonAdCallback(this))
                        } else {
                            loadNext()
                        }
                    }
                }
            }
        }
    }

}
