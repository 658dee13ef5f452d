package sdk.ads.core;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import ads.banner.BannerView;

/**
 * Viewability of a banner after its impression: every offset ms (and on scroll) it checks whether
 * at least half of targetView shows, tells the page through MraidAdView.setViewable, and asks the
 * callback to pause the page while it does not.
 */
public class ViewabilityTracker {
    public interface PauseListener {
        void pauseWebView();
    }

    public Context context;
    public int offset;
    public PauseListener callback;
    public View targetView;
    public boolean active;
    public boolean running;
    public Handler handler;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    public String currentState = "none";
    public boolean windowFocused = true;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            handleStateChanged();
            scheduleCheck();
        }
    };

    public ViewabilityTracker(Context context) {
        this.context = context;
    }

    public void prepare() {
        currentState = "none";
        if (targetView != null) {
            windowFocused = targetView.hasWindowFocus() || !targetView.isAttachedToWindow();
        }
    }

    public void scheduleCheck() {
        if (running && handler != null && offset > 0) {
            handler.removeCallbacks(check);
            handler.postDelayed(check, offset);
        }
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(check);
        }
    }

    public void release() {
        active = false;
        if (treeObserver != null && scrollListener != null && treeObserver.isAlive()) {
            treeObserver.removeOnScrollChangedListener(scrollListener);
        }
        treeObserver = null;
        scrollListener = null;
        targetView = null;
    }

    public void handleStateChanged() {
        if (!active || targetView == null) {
            return;
        }
        boolean viewable = windowFocused && ImpressionTracker.visiblePercent(targetView) >= 50;
        String state = viewable ? "viewable" : "hidden";
        if (state.equals(currentState)) {
            return;
        }
        currentState = state;
        if (targetView instanceof BannerView && ((BannerView) targetView).webAdView != null) {
            ((BannerView) targetView).webAdView.setViewable(viewable);
        }
        if (!viewable && callback != null) {
            callback.pauseWebView();
        }
    }
}
