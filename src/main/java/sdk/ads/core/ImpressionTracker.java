package sdk.ads.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures which share of a view is on screen and reports it: onExposure(percent) while any of it
 * shows, onHidden() once it no longer does. A report is sent only when the state changes.
 */
public class ImpressionTracker {
    public interface ExposureListener {
        void onHidden();

        void onExposure(int percent);
    }

    public Context context;
    public ExposureListener exposureListener;
    public View view;
    public boolean windowFocused;
    public boolean active;
    public String currentState = "statusnone";
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public ImpressionTracker(Context context) {
        this.context = context;
    }

    public void start() {
        active = true;
        handleStateChanged();
    }

    public void stop() {
        active = false;
        if (viewTreeObserver != null && scrollChangedListener != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener);
        }
        viewTreeObserver = null;
        scrollChangedListener = null;
    }

    public void handleStateChanged() {
        if (!active || view == null || exposureListener == null) {
            return;
        }
        int percent = windowFocused ? visiblePercent(view) : 0;
        String state = percent > 0 ? "exposure" + percent : "hidden";
        if (!state.equals(currentState)) {
            currentState = state;
            if (percent > 0) {
                exposureListener.onExposure(percent);
            } else {
                exposureListener.onHidden();
            }
        }
    }

    /** share of the view's area inside the visible screen, 0 to 100 */
    public static int visiblePercent(View view) {
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (area <= 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return (int) Math.min(100, (long) rect.width() * rect.height() * 100 / area);
    }
}
