package app.ads;

import android.util.Log;

import com.mobon.sdk.callback.iMobonAdCallback;

import l.q_2;

import l.v.c.i_2;

import org.json.JSONObject;

public final class MobonAdCallback implements iMobonAdCallback {
    public final NativeAdLoader2 loader;

    public MobonAdCallback(NativeAdLoader2 nativeAdLoader2) {
        this.loader = nativeAdLoader2;
    }

    @Override
    public final void onLoadedMobonAdData(boolean success, JSONObject adData, String message) {
        NativeAdLoader2 nativeAdLoader2 = this.loader;
        i_2.e(nativeAdLoader2, "this$0");
        if (success) {
            Log.e("acmetest", i_2.j("success load mobon ", message));
            l.v.b.l_2<NativeAdLoader2.LoadResult, q_2> listener = nativeAdLoader2.listener;
            i_2.d(adData, "objData");
            // On success the raw JSON ad data goes to the listener, tagged with the MOBON
            // provider.
            listener.invoke(new NativeAdLoader2.LoadResult(AdSource.AdProvider.MOBON, adData));
            return;
        }
        Log.e("acmetest", i_2.j("failed load mobon ", message));
        // On failure nothing reaches the listener; the loader moves on to its next source instead.
        nativeAdLoader2.loadNext();
    }
}
