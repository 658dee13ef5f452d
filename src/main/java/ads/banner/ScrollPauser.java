/*
 * Pauses the banner's web ad when asked, unless disabled or already paused. playState 0 marks the
 * paused state, so repeated calls don't call setPlaying(false) again.
 */
package ads.banner;

import sdk.ads.core.ViewabilityTracker;
import ad.webbridge.MraidAdView;

public class ScrollPauser implements ViewabilityTracker.PauseListener
{
    public final BannerView view;
    public final boolean enabled;
    
    public ScrollPauser(final BannerView view, final boolean enabled) {
        super();
        this.view = view;
        this.enabled = enabled;
    }
    
    public void pauseWebView() {
        final MraidAdView webAdView = this.view.webAdView;
        if (webAdView != null && this.enabled && this.view.playState != 0) {
            this.view.playState = 0;
            webAdView.setPlaying(false);
        }
    }
}
