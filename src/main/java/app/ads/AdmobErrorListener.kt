/*
 * Logs an AdMob load failure and makes the owning NativeAdLoader try its next provider.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdListener

class AdmobErrorListener(private val loader: NativeAdLoader) : AdListener() {

    override fun onAdFailedToLoad(errorCode: Int) {
        Log.e("apptest", "failed load admob")
        loader.loadNext()
    }

}
