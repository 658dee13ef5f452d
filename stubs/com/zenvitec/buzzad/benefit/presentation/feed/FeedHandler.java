// Stand-in for the rewards SDK's feed loader: the feed's ads come from the native ad loader's
// inventory, so preload succeeds while it holds ads and reports NO_FILL when it is empty.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;

public class FeedHandler {

    public interface FeedPreloadListener {
        void onPreloaded();

        void onError(AdError adError);
    }

    private final FeedConfig feedConfig;

    public FeedHandler(FeedConfig feedConfig) {
        this.feedConfig = feedConfig;
    }

    public void preload(FeedPreloadListener listener) {
        boolean filled = NativeAdLoader.hasAds();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) listener.onPreloaded();
            else listener.onError(new AdError(AdError.AdErrorType.NO_FILL, "no feed for " + feedConfig.getUnitId()));
        });
    }
}
