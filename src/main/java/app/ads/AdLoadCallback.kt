/*
 * Resumes a suspended native-ad request with the loaded ad, completing the coroutine that
 * AdmobLoader.loadNativeAd suspended.
 */
package app.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AdLoadCallback(private val continuation: CancellableContinuation<UnifiedNativeAd?>) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        continuation.resume(ad)
    }

}
