/*
 * On click, opens a screen from the map fragment. AppUtils.createIntentForFragment builds the
 * intent from the RegionAction.MailAction.Ready singleton and the fragment, and the fragment
 * starts it without asking for a result.
 */
package app.dashboard.ad;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewMapFragment;

import app.region.ui.action.RegionAction;
import app.util.AppUtils;

public final class MapHistoryClickListener implements View.OnClickListener {
    public final NewMapFragment mapFragment;

    public MapHistoryClickListener(NewMapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        NewMapFragment fragment = this.mapFragment;
        fragment.startActivity(AppUtils.createIntentForFragment(RegionAction.MailAction.Ready.INSTANCE, fragment));
    }
}
