package sdk.ads.core;

import android.view.ViewTreeObserver;

/** Rechecks the viewability of a ViewabilityTracker's view when it scrolls. */
public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewabilityTracker tracker;

    public ScrollListener(ViewabilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollChanged() {
        tracker.handleStateChanged();
    }
}
