/*
 * Shows the main activity's cash button only while navigation is on the map tab, and hides it on
 * every other destination. Only the new destination's id decides; the controller and arguments are
 * not used.
 */
package app.main.observer;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity;

public final class NavDestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final NewMainActivity mainActivity;

    public NavDestinationChangedListener(NewMainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NewMainActivity activity = this.mainActivity;
        if (destination.getId() == R.id.tab_map) {
            CashButtonLayout cashButtonLayout = activity.cashButtonLayout;
            // The activity's cashButtonLayout field may be null. In that case the show or hide
            // call is skipped and nothing changes.
            if (cashButtonLayout != null) {
                cashButtonLayout.setCashButtonShow();
            }
        } else {
            CashButtonLayout cashButtonLayout = activity.cashButtonLayout;
            if (cashButtonLayout != null) {
                cashButtonLayout.setCashButtonHide();
            }
        }

    }
}
