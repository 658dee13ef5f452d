/*
 * Holds the ad unit identifiers as a sealed hierarchy and loads a single native ad as a suspending
 * call. Units are grouped by format; units that also carry a Mobon ID implement AdIdProvider,
 * which the loaders check with an is test before using the Mobon SDK. loadNativeAd bridges the
 * callback-based AdLoader into a coroutine: it suspends until one of its two listeners resumes it.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.selmerex.koreamapv2.App
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object AdmobLoader {

    /**
     * Every unit supplies an AdMob unitId; the sealed groups let a loader's constructor restrict
     * which group of units it accepts.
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

    interface AdIdProvider {
        val adId: String
    }

    enum class AdProvider {
        ADMOB, MOBON
    }

    /**
     * Returns null at once when App.adsEnabled is false; otherwise suspends until the ad loads
     * (returning the ad) or fails (returning null).
     */
    suspend fun loadNativeAd(context: Context, unit: AdUnit.FullscreenUnit) = suspendCancellableCoroutine<UnifiedNativeAd?> {
        if (!App.adsEnabled) {
            it.resume(null)
            return@suspendCancellableCoroutine
        }
        val unitId = unit.unitId
        // A successful load resumes through the load callback, and a failed one through the ad
        // listener.
        AdLoader.Builder(context, unitId)
            .forUnifiedNativeAd(AdLoadCallback(it))
            .withAdListener(ContinuationAdListener(it))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

}
