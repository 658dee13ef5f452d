/*
 * Receives a loaded AdMob unified native ad and forwards it to the owning NativeAdLoader's
 * listener as a LoadResult tagged ADMOB. This class has no failure path.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdLoader loader;

    public NativeAdLoadListener(NativeAdLoader nativeAdLoader) {
        this.loader = nativeAdLoader;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        NativeAdLoader nativeAdLoader = this.loader;
        // Throws if the loader reference is null, before anything is logged.
        Intrinsics.checkNotNullParameter(nativeAdLoader, "this$0");
        Log.e("acmetest", "success load admob");
        nativeAdLoader.getListener().invoke(new NativeAdLoader.LoadResult(AdmobLoader.AdProvider.ADMOB, nativeAd));
    }
}
