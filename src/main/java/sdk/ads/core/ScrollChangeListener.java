package sdk.ads.core;

import android.view.ViewTreeObserver;

/** Rechecks the exposure of an ImpressionTracker's view when it scrolls. */
public class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ImpressionTracker tracker;

    public ScrollChangeListener(ImpressionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollChanged() {
        tracker.handleStateChanged();
    }
}
