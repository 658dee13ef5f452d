package app.ads

import android.content.Context
import android.os.RemoteException
import app.ads.AdmobLoader.AdProvider
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.internal.ads.zzach
import com.selmerex.koreamapv2.App
import f.k.b.d.g.a.a92
import f.k.b.d.g.a.f9
import f.k.b.d.g.a.p3
import f.k.b.d.g.a.p82
import f.k.b.d.g.a.t82
import f.k.b.d.g.a.w72
import java.util.Objects

/**
 * Native-ad waterfall. Each loadNext call consumes one provider, a success is reported through
 * listener with its provider kind, and an AdMob failure calls loadNext again.
 */
class NativeAdLoader2(
    private val context: Context,
    private val ad: AdmobLoader.AdUnit.FullscreenUnit,
    private val priority: MutableList<AdProvider>,
    val listener: (result: LoadResult) -> Unit
) {

    /**
     * ad holds the provider's own ad object, a UnifiedNativeAd for ADMOB, typed Any so both
     * providers fit.
     */
    data class LoadResult(val kind: AdProvider, val ad: Any) {
        override fun toString() = "Result(kind=$kind, ad=$ad)"
    }

    /**
     * With ads off or the list empty, listener is never called.
     */
    fun loadNext() {
        if (App.adsEnabled) {
            if (priority.isNotEmpty()) {
                val kind = priority[0]
                // The entry is removed before loading, so AdmobErrorListener's loadNext moves to
                // the next provider.
                priority.removeAt(0)
                when (kind) {
                    AdProvider.ADMOB -> {
                        val unitId = ad.unitId
                        f.k.b.d.a.u.a.l(context, "context cannot be null")
                        val builderFactory = t82.j.b
                        val adapterCreator = f9()
                        Objects.requireNonNull(builderFactory)
                        val builder = p82(builderFactory, context, unitId, adapterCreator).b(context, false) as a92
                        val loadedListener = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                            listener(LoadResult(AdProvider.ADMOB, it))
                        }
                        // Each registration step logs a RemoteException and carries on with the
                        // same builder.
                        try {
                            builder.j2(p3(loadedListener))
                        } catch (e: RemoteException) {
                            f.k.b.d.a.u.a.b2("Failed to add google native ad listener", e)
                        }
                        // A failure here hands control back to loadNext for the next provider.
                        val errorListener = AdmobErrorListener(loader = this)
                        try {
                            builder.d4(w72(errorListener))
                        } catch (e: RemoteException) {
                            f.k.b.d.a.u.a.b2("Failed to set AdListener.", e)
                        }
                        val options = NativeAdOptions.Builder().build()
                        try {
                            builder.M2(zzach(options))
                        } catch (e: RemoteException) {
                            f.k.b.d.a.u.a.b2("Failed to specify native ad options", e)
                        }
                        var adLoader: AdLoader? = null
                        try {
                            adLoader = AdLoader(context, builder.J2())
                        } catch (e: RemoteException) {
                            f.k.b.d.a.u.a.U1("Failed to build AdLoader.", e)
                        }
                        adLoader!!.loadAd(AdRequest.Builder().build())
                    }
                    // The Mobon request happens only for units with a Mobon ID and when
                    // App.mobonSdk is set; otherwise nothing is requested.
                    AdProvider.MOBON -> if (ad is AdmobLoader.AdIdProvider) {
                        App.mobonSdk?.getMobonAdData(context, 1, ad.adId, MobonAdCallback(this))
                    }
                }
            }
        }
    }

}
