/*
 * Sends one loader result to the binder that matches its provider kind. An AdMob result is cast to
 * UnifiedNativeAd for NativeAdBinder, and a Mobon result is cast to JSONObject for MobonAdBinder.
 * Each binding then runs on the main dispatcher.
 */
package app.dashboard.ad

import app.ads.AdmobLoader
import app.ads.NativeAdLoader
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewDashBoardFragment
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * [NativeAdLoader.LoadResult]를 받아 적절한 [NativeAdBinder]/[MobonAdBinder] 호출.
 * 바인딩은 메인 디스패처에서 실행된다.
 */
class DashboardAdLoadTask(
    private val action: NativeAdLoader.LoadResult,
    private val fragment: NewDashBoardFragment,
) {
    suspend fun run() {
        when (action.kind) {
            AdmobLoader.AdProvider.ADMOB -> {
                // The cast runs on the caller's dispatcher, so an ad of the wrong type throws here
                // before any switch to the main thread.
                val nativeAd = action.ad as UnifiedNativeAd
                withContext(Dispatchers.Main) {
                    NativeAdBinder(fragment, nativeAd).bind()
                }
            }
            AdmobLoader.AdProvider.MOBON -> {
                val adJson = action.ad as JSONObject
                withContext(Dispatchers.Main) {
                    MobonAdBinder(adJson, fragment).bind()
                }
            }
        }
    }
}
