/*
 * Rx consumer for participation events. It reads the ad id carried by each event and compares it
 * with the id of the ad currently bound to the view reached through the target. On a match, it
 * tells that view's presenter that the user participated.
 */
package app.nativead.event;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdContract;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventManager;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView$c;

public final class ParticipationEventHandler implements io.reactivex.functions.Consumer<Object> {
    public final ParticipationTarget target;

    public ParticipationEventHandler(ParticipationTarget participationTarget) {
        this.target = participationTarget;
    }

    @Override // i.f.a0.d_2
    public void accept(Object obj) throws Exception {
        Integer num = ((NativeAdEventManager.a) obj).a;
        ParticipationTarget participationTarget = this.target;
        // A null id becomes -1, so it can only match an ad whose id is -1.
        int intValue = num == null ? -1 : num.intValue();
        // The target must actually be a NativeAdView$c; any other implementation fails with
        // ClassCastException.
        NativeAdView$c callback = (NativeAdView$c) participationTarget;
        NativeAd nativeAd = callback.this$0.a_4;
        // Events for other ads, or events arriving while no ad is bound, are ignored.
        if (nativeAd != null && nativeAd.getAd().getId() == intValue) {
            NativeAdContract.Presenter presenter = callback.this$0.b;
            if (presenter != null) {
                presenter.onParticipated();
            }
        }
    }
}
