/*
 * Places a banner into a given container by walking a provider priority list, one entry per call.
 * The list is consumed from the front and shared with BannerAdListener, which calls loadBanner
 * again after a failure, so each list entry is tried at most once. The banner size comes from the
 * screen width in dp, with a height bound taken from the screen height.
 */
package app.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import app.ads.AdmobLoader.AdProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selmerex.koreamapv2.App

class BannerAdLoader(
    private val activity: Activity,
    val viewContainer: ViewGroup,
    private val ad: AdmobLoader.AdUnit.NativeUnit,
    private val priority: MutableList<AdProvider>
) {
    /**
     * With an empty list nothing happens and the container stays as it is; with ads disabled the
     * container is hidden instead.
     */
    fun loadBanner() {
        if (App.adsEnabled) {
            if (priority.isNotEmpty()) {
                val kind = priority[0]
                priority.removeAt(0)
                // Only ADMOB places a banner; any other entry is consumed and the next one is tried.
                when (kind) {
                    AdProvider.ADMOB -> {
                        val view = AdView(activity)
                        view.adUnitId = ad.unitId
                        viewContainer.addView(view)
                        val display = activity.windowManager.defaultDisplay
                        val outMetrics = DisplayMetrics()
                        display.getMetrics(outMetrics)
                        val widthPixels = outMetrics.widthPixels.toFloat()
                        val density = outMetrics.density
                        // Width in dp, truncated; e.g. 1080 px at density 3.0 gives 360.
                        val adWidth = (widthPixels / density).toInt()
                        // screen height in dp, or -1 when it cannot be read
                        var screenHeight = -1
                        val resources = (activity.applicationContext ?: activity).resources
                        if (resources != null) {
                            val displayMetrics = resources.displayMetrics
                            if (displayMetrics != null && resources.configuration != null) {
                                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density)
                            }
                        }
                        // adaptive banner height for the width, capped at 15% of the screen height
                        val adSize = if (screenHeight == -1) {
                            AdSize.INVALID
                        } else {
                            // Height cap is 15% of the screen height, never above 90; e.g. a 640
                            // dp screen gives min(90, 96) = 90.
                            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                            // Height scales with the width in steps; e.g. 360 dp falls to the last
                            // branch, round(360 / 320 * 50) = 56.
                            val bannerHeight = when {
                                adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                                adWidth > 632 -> 81
                                adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                                adWidth > 432 -> 68
                                else -> Math.round(adWidth / 320.0f * 50.0f)
                            }
                            // The stepped height is clamped to the cap but never goes under 50;
                            // e.g. min(56, 90) = 56.
                            AdSize(adWidth, Math.max(Math.min(bannerHeight, maxHeight), 50))
                        }
                        view.adSize = adSize
                        view.loadAd(AdRequest.Builder().build())
                        view.adListener = BannerAdListener(this, view)
                    }
                    else -> loadBanner()
                }
            }
        } else {
            viewContainer.visibility = View.GONE
        }
    }
}
