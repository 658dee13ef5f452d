/*
 * Exposes methods to JavaScript in a WebView and forwards each one to the listener; regionClick
 * first parses its JSON argument into a MapRegion with Gson.
 */
package app.webbridge

import android.content.Context
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.selmerex.koreamapv2.vo.MapRegion

class MapBridge(context: Context, var listener: Listener) {

    interface Listener {
        fun getScreenHeight2(): Int
        fun getScreenWidth2(): Int
        fun onLoadingFinished()
        fun onReady()
        fun onRegionClick(region: MapRegion)
    }

    @JavascriptInterface
    fun getScreenHeight() = listener.getScreenHeight2()

    @JavascriptInterface
    fun getScreenWidth() = listener.getScreenWidth2()

    @JavascriptInterface
    fun loadingFinish() = listener.onLoadingFinished()

    @JavascriptInterface
    fun regionClick(jsonString: String) {
        val region = Gson().fromJson(jsonString, MapRegion::class.java)
        listener.onRegionClick(region)
    }

    @JavascriptInterface
    fun ready() = listener.onReady()

}
