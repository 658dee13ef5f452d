// Stand-in for the rewards SDK's native ad loader: there are no ads here, so every load reports NO_FILL.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.ad.AdError;

import java.util.Collection;

public class NativeAdLoader {

    public interface OnAdsLoadedListener {
        void onAdsLoaded(Collection<NativeAd> ads);

        void onLoadError(AdError adError);
    }

    private final String unitId;

    public NativeAdLoader(String unitId) {
        this.unitId = unitId;
    }

    public void loadAds(OnAdsLoadedListener listener, int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadError(new AdError(AdError.AdErrorType.NO_FILL, "no ad for " + unitId)));
    }
}
