package app.ads;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdLoader2 loader;

    public NativeAdLoadListener(NativeAdLoader2 nativeAdLoader2) {
        this.loader = nativeAdLoader2;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        NativeAdLoader2 nativeAdLoader2 = this.loader;
        Intrinsics.checkNotNullParameter(nativeAdLoader2, "this$0");
        Log.e("acmetest", "success load admob");
        // A successful AdMob native load goes straight to the loader's listener, tagged with the
        // ADMOB provider.
        nativeAdLoader2.getListener().invoke(new NativeAdLoader2.LoadResult(AdmobLoader.AdProvider.ADMOB, nativeAd));
    }
}
