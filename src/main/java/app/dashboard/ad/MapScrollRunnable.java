/*
 * Scrolls the map WebView to an x offset equal to the space view's width and a y offset from the
 * fragment's getScrollTargetY. The space width reads 0 until that view has been laid out.
 */
package app.dashboard.ad;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewMapFragment;

import app.databinding.FragmentNewMapBinding;

public final class MapScrollRunnable implements Runnable {
    public final NewMapFragment mapFragment;

    public MapScrollRunnable(NewMapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        NewMapFragment fragment = this.mapFragment;
        ((FragmentNewMapBinding) fragment.getBinding()).webView.scrollTo(((FragmentNewMapBinding) fragment.getBinding()).space.getWidth(), fragment.getScrollTargetY());
    }
}
