/*
 * Receives the Mobon SDK's load result for a NativeAdLoader. On success it hands the JSON ad data
 * to the loader's listener as a LoadResult tagged MOBON. On failure it logs the message and asks
 * the loader to try its next source.
 */
package app.ads;

import android.util.Log;

import com.mobon.sdk.callback.iMobonAdCallback;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MobonAdCallback implements iMobonAdCallback {
    public final NativeAdLoader loader;

    public MobonAdCallback(NativeAdLoader nativeAdLoader) {
        this.loader = nativeAdLoader;
    }

    @Override
    public final void onLoadedMobonAdData(boolean success, JSONObject adData, String message) {
        NativeAdLoader nativeAdLoader = this.loader;
        Intrinsics.checkNotNullParameter(nativeAdLoader, "this$0");
        if (success) {
            Log.e("acmetest", Intrinsics.stringPlus("success load mobon ", message));
            kotlin.jvm.functions.Function1<NativeAdLoader.LoadResult, Unit> listener = nativeAdLoader.getListener();
            // Throws a null-pointer exception if the SDK reports success with null ad data, so the
            // listener is not called.
            Intrinsics.checkNotNullExpressionValue(adData, "objData");
            listener.invoke(new NativeAdLoader.LoadResult(AdmobLoader.AdProvider.MOBON, adData));
            return;
        }
        Log.e("acmetest", Intrinsics.stringPlus("failed load mobon ", message));
        // The listener is not called on failure; control passes back to the loader.
        nativeAdLoader.loadNext();
    }
}
