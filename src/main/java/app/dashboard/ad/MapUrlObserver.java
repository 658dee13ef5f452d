/*
 * Loads every URL string emitted by the observed LiveData into the map fragment's WebView,
 * replacing the current page each time. The emitted value is cast to String before it is loaded.
 */
package app.dashboard.ad;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewMapFragment;

import app.databinding.FragmentNewMapBinding;

import androidx.lifecycle.Observer;

public final class MapUrlObserver implements Observer {
    public final NewMapFragment mapFragment;

    public MapUrlObserver(NewMapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewMapFragment fragment = this.mapFragment;
        String url = (String) o;
        ((FragmentNewMapBinding) fragment.getBinding()).webView.loadUrl(url);
    }
}
