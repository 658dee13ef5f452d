package app.ads;

import android.util.Log;

import l.v.c.i_2;

public final class NativeAdLoadListener implements f.k.b.d.a.s.i_2.a {
    public final NativeAdLoader2 loader;

    public NativeAdLoadListener(NativeAdLoader2 nativeAdLoader2) {
        this.loader = nativeAdLoader2;
    }

    @Override
    public final void a(f.k.b.d.a.s.i_2 nativeAd) {
        NativeAdLoader2 nativeAdLoader2 = this.loader;
        i_2.e(nativeAdLoader2, "this$0");
        Log.e("acmetest", "success load admob");
        // A successful AdMob native load goes straight to the loader's listener, tagged with the
        // ADMOB provider.
        nativeAdLoader2.listener.invoke(new NativeAdLoader2.LoadResult(AdSource.AdProvider.ADMOB, nativeAd));
    }
}
