// Stand-in for the rewards SDK's native ad loader: ads come from the stand-in's inventory, which an
// operator (a test) fills; a load takes up to the asked count from it, and an empty or used-up
// inventory reports NO_FILL.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class NativeAdLoader {

    public interface OnAdsLoadedListener {
        void onAdsLoaded(Collection<NativeAd> ads);

        void onLoadError(AdError adError);
    }

    /** The ads still to serve, in order; each is served once. */
    public static final List<Ad> inventory = new LinkedList<>();

    private final String unitId;

    public NativeAdLoader(String unitId) {
        this.unitId = unitId;
    }

    public static boolean hasAds() {
        synchronized (inventory) {
            return !inventory.isEmpty();
        }
    }

    public void loadAds(OnAdsLoadedListener listener, int count) {
        List<NativeAd> ads = new ArrayList<>();
        synchronized (inventory) {
            while (ads.size() < count && !inventory.isEmpty()) ads.add(new NativeAd(unitId, inventory.remove(0)));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads.isEmpty()) listener.onLoadError(new AdError(AdError.AdErrorType.NO_FILL, "no ad for " + unitId));
            else listener.onAdsLoaded(ads);
        });
    }
}
