package app.ads;

import android.util.Log;

import com.mobon.sdk.callback.iMobonAdCallback;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MobonAdCallback implements iMobonAdCallback {
    public final NativeAdLoader2 loader;

    public MobonAdCallback(NativeAdLoader2 nativeAdLoader2) {
        this.loader = nativeAdLoader2;
    }

    @Override
    public final void onLoadedMobonAdData(boolean success, JSONObject adData, String message) {
        NativeAdLoader2 nativeAdLoader2 = this.loader;
        Intrinsics.checkNotNullParameter(nativeAdLoader2, "this$0");
        if (success) {
            Log.e("acmetest", Intrinsics.stringPlus("success load mobon ", message));
            kotlin.jvm.functions.Function1<NativeAdLoader2.LoadResult, Unit> listener = nativeAdLoader2.getListener();
            Intrinsics.checkNotNullExpressionValue(adData, "objData");
            // On success the raw JSON ad data goes to the listener, tagged with the MOBON
            // provider.
            listener.invoke(new NativeAdLoader2.LoadResult(AdmobLoader.AdProvider.MOBON, adData));
            return;
        }
        Log.e("acmetest", Intrinsics.stringPlus("failed load mobon ", message));
        // On failure nothing reaches the listener; the loader moves on to its next source instead.
        nativeAdLoader2.loadNext();
    }
}
