/*
 * Resumes the suspended native-ad request with null when AdMob reports a load failure, so
 * loadNativeAd returns null instead of staying suspended.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ContinuationAdListener(private val continuation: CancellableContinuation<UnifiedNativeAd?>) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        continuation.resume(null)
    }

}
