// Stand-in for the rewards SDK: loads the feed's exit interstitial. The ad service is outside: the
// stand-in answers from the ads its host adds per unit (none: an error).
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial;

import android.content.Context;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;

public class FeedInterstitialAdLoader {
    public final Map<String, NativeAd> ads = new ConcurrentHashMap<>();

    public Single<NativeAd> loadNativeAd(String unitId) {
        NativeAd ad = ads.get(unitId);
        return ad == null ? Single.error(new IllegalStateException("no interstitial for " + unitId)) : Single.just(ad);
    }

    public Single<SdkRenderer> loadAdFromSdk(Context context, CreativeSdk creative) {
        return Single.just(new SdkRenderer(creative.network));
    }
}
