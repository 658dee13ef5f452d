/*
 * Click handler that opens the region detail screen only once the shared RegionStore holds
 * regions. While the store is empty it shows a snackbar message on the drawer layout instead.
 */
package app.di;

import android.content.Intent;
import android.view.View;

import app.databinding.ActivityMainBinding;
import app.regions.RegionStore;
import com.google.android.material.snackbar.Snackbar;
import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;

public final class RegionDetailClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RegionDetailClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The check runs on every click, so a tap made after the regions load opens the screen.
        if (RegionStore.INSTANCE.getRegions().isEmpty()) {
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(((ActivityMainBinding) mainActivity.getBinding()).drawerLayout,
                    "\ub370\uc774\ud130\ub97c \ubd88\ub7ec\uc624\ub294 \uc911\uc785\ub2c8\ub2e4.", 0).show();
        } else {
            StartIntentConfig config = StartIntentConfig.INSTANCE;
            Intent intent = new Intent(mainActivity, RegionDetailActivity.class);
            config.invoke(intent);
            // Request code -1 means no result comes back to the main activity.
            mainActivity.startActivityForResult(intent, -1, null);
        }
    }
}
//~ RegionDetailClickListener.java
