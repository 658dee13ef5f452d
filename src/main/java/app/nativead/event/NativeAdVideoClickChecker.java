/*
 * Decides whether a tap on a native ad's video may count as a click, by asking the wrapped
 * NativeAdView.
 */
package app.nativead.event;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzvideo.VideoClickChecker;

public class NativeAdVideoClickChecker implements VideoClickChecker {
    public final NativeAdView nativeAdView;

    public NativeAdVideoClickChecker(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    @Override // com.zenvitec.buzzvideo.VideoClickChecker
    public boolean canClick() {
        NativeAdView nativeAdView = this.nativeAdView;
        // Both checks must pass; short-circuit evaluation means the second call runs only when
        // onClickEvent() returned true.
        return nativeAdView.onClickEvent() && nativeAdView.e.onVideoPlayEvent();
    }
}
