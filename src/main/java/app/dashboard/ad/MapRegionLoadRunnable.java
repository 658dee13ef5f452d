/*
 * When run, calls selectRegionAllToJson on the map fragment's view model. As a Runnable it can be
 * posted to a handler or view to delay that call.
 */
package app.dashboard.ad;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewMapFragment;

public final class MapRegionLoadRunnable implements Runnable {
    public final NewMapFragment mapFragment;

    public MapRegionLoadRunnable(NewMapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        NewMapFragment fragment = this.mapFragment;
        fragment.getMapViewModel().selectRegionAllToJson();
    }
}
