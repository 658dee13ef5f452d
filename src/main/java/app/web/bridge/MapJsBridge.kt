/*
 * Exposes methods to WebView JavaScript through @JavascriptInterface and forwards each call to a
 * MapListener. A region click arrives as JSON text that Gson parses into a LocalRegion.
 */
package app.web.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import com.google.gson.Gson
import com.google.gson.internal.Primitives

class MapJsBridge(context: Context, var listener: MapListener) {
    interface MapListener {
        fun getScreenWidth3(): Int
        fun getScreenHeight3(): Int
        fun onLoadingFinish()
        fun onReady()
        fun onRegionSelected(region: LocalRegion)
    }

    @JavascriptInterface
    fun getScreenWidth(): Int {
        return listener.getScreenWidth3()
    }

    @JavascriptInterface
    fun getScreenHeight(): Int {
        return listener.getScreenHeight3()
    }

    @JavascriptInterface
    fun loadingFinish() {
        listener.onLoadingFinish()
    }

    @JavascriptInterface
    fun ready() {
        listener.onReady()
    }

    @JavascriptInterface
    fun regionClick(jsonString: String) {
        val parsed = Gson().fromJson(jsonString, LocalRegion::class.java)
        // For a non-primitive class, wrap returns that same class, so this is a checked cast of
        // the Gson result.
        val region = Primitives.wrap(LocalRegion::class.java).cast(parsed)
        listener.onRegionSelected(region)
    }
}
