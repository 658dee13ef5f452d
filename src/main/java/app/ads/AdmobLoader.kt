package app.ads

import android.content.Context
import android.os.RemoteException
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
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object AdmobLoader {

    /**
     * Each unit object carries an AdMob unit ID; units that also implement AdIdProvider carry a
     * Mobon ID as well.
     */
    sealed class AdUnit {

        abstract val unitId: String

        sealed class NativeUnit : AdUnit() {

            object NativeAdmobUnit : NativeUnit() {
                override val unitId = "ca-app-pub-0000000000000000/0000000006"
            }

        }

        sealed class BannerUnit : AdUnit() {

            object BannerAdmobUnit : BannerUnit() {
                override val unitId = "ca-app-pub-0000000000000000/0000000005"
            }

            object BannerMobonUnit : BannerUnit(), AdIdProvider {
                override val adId = "000002"
                override val unitId = "ca-app-pub-0000000000000000/0000000004"
            }

        }

        sealed class FullscreenUnit : AdUnit() {

            object FullscreenAdmobUnit : FullscreenUnit() {
                override val unitId = "ca-app-pub-0000000000000000/0000000002"
            }

            object FullscreenAdmobUnitAlt : FullscreenUnit() {
                override val unitId = "ca-app-pub-0000000000000000/0000000003"
            }

            object FullscreenMobonUnit : FullscreenUnit(), AdIdProvider {
                override val adId = "000001"
                override val unitId = "ca-app-pub-0000000000000000/0000000001"
            }

        }

    }

    /**
     * Loaders check `is AdIdProvider` before taking the Mobon path; units without it cannot be
     * served by MOBON.
     */
    interface AdIdProvider {
        val adId: String
    }

    /**
     * Order within a loader's priority list sets the waterfall, and the first entry is tried
     * first.
     */
    enum class AdProvider {
        ADMOB, MOBON
    }

    /**
     * Suspends until a native ad loads, resuming with it, or fails, resuming with null. With ads
     * disabled it resumes with null at once.
     */
    suspend fun loadNativeAd(context: Context, unit: AdUnit.FullscreenUnit) = suspendCancellableCoroutine<UnifiedNativeAd?> {
        if (!App.adsEnabled) {
            it.resume(null)
            return@suspendCancellableCoroutine
        }
        val unitId = unit.unitId
        f.k.b.d.a.u.a.l(context, "context cannot be null")
        val builderFactory = t82.j.b
        val adapterCreator = f9()
        Objects.requireNonNull(builderFactory)
        val builder = p82(builderFactory, context, unitId, adapterCreator).b(context, false) as a92
        // A successful load resumes through this callback, and a failed one through the ad
        // listener below.
        val loadCallback = AdLoadCallback(it)
        // Each registration step logs a RemoteException and carries on with the same builder.
        try {
            builder.j2(p3(loadCallback))
        } catch (e: RemoteException) {
            f.k.b.d.a.u.a.b2("Failed to add google native ad listener", e)
        }
        val adListener = ContinuationAdListener(it)
        try {
            builder.d4(w72(adListener))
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

}
