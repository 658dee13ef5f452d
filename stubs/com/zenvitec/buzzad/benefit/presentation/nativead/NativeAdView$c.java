// Stand-in for the rewards SDK: the native ad view's participation target (its inner class c),
// holding the view as this$0.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import app.nativead.event.ParticipationTarget;

public class NativeAdView$c implements ParticipationTarget {
    public final NativeAdView this$0;

    public NativeAdView$c(NativeAdView view) {
        this.this$0 = view;
    }
}
