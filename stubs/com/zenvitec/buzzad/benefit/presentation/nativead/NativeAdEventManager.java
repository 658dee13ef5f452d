// Stand-in for the rewards SDK's native ad event hub: participation in an ad (a video play of its
// view here) goes out on the SDK bus as NativeAdEventManager.a with the ad's id, which every
// native ad view hears.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.Observable;

public class NativeAdEventManager {
    /** A participation event: the ad id, null when unknown. */
    public static class a {
        public final Integer a;

        public a(Integer adId) {
            this.a = adId;
        }
    }

    private final NativeAdView view;

    public NativeAdEventManager(NativeAdView view) {
        this.view = view;
    }

    public static Observable<a> participations() {
        return RxBus.INSTANCE.register(a.class);
    }

    /** Sends the play of the view's video as participation; false when no ad is bound. */
    public boolean onVideoPlayEvent() {
        NativeAd nativeAd = view.a_4;
        if (nativeAd == null) return false;
        RxBus.INSTANCE.publish(new a(nativeAd.getAd().getId()));
        return true;
    }
}
