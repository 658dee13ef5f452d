// Stand-in for the rewards SDK: subscriptions of shown interstitials, closed by a CloseEvent on
// the RxBus.
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class InterstitialAdEventManager {
    public static final HashMap<Object, Disposable> disposables = new HashMap<>();

    public static class CloseEvent {
        /** the interstitial to close, or null for all */
        public final Object target;

        public CloseEvent(Object target) {
            this.target = target;
        }
    }
}
