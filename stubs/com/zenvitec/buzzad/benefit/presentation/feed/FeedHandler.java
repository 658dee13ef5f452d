// Stand-in for the rewards SDK's feed loader: the feed has no ads here, so preload reports an error.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.ad.AdError;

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
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(AdError.AdErrorType.NO_FILL, "no feed for " + feedConfig.getUnitId())));
    }
}
