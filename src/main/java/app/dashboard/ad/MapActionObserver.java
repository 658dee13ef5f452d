/*
 * On a map action, closes the region selection sheet if it is showing and reloads the bundled map
 * page into the fragment's WebView. Only the first constant of NewMainViewModel.ActionMap does
 * this. Null and later constants do nothing.
 */
package app.dashboard.ad;

import androidx.fragment.app.Fragment;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewMapFragment;
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel;

import app.databinding.FragmentNewMapBinding;

import androidx.lifecycle.Observer;

public final class MapActionObserver implements Observer {
    public final NewMapFragment mapFragment;

    public MapActionObserver(NewMapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewMapFragment fragment = this.mapFragment;
        NewMainViewModel.ActionMap action = (NewMainViewModel.ActionMap) o;
        int mapping;
        if (action == null) {
            mapping = -1;
        } else {
            // The value is the ordinal plus one, so the first constant maps to 1. A null action
            // becomes -1 and matches no branch.
            mapping = action.ordinal() + 1;
        }

        if (mapping == 1) {
            Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag("NewSelectRegionBottomFragment");
            // The sheet is looked up by tag in the child fragment manager. It is dismissed only if
            // it was added there under that tag and is a RegionSelectSheet.
            if (sheet != null && sheet instanceof RegionSelectSheet) {
                ((RegionSelectSheet) sheet).dismiss();
            }

            ((FragmentNewMapBinding) fragment.getBinding()).webView.loadUrl("file:///android_asset/map.html");
        }

    }
}
