/*
 * Routes drawer menu selections from the main activity: three items start other screens after an
 * initializer object prepares each intent, and the contact item opens an email composer addressed
 * to the configured contact address. An item id that matches none of the four branches does
 * nothing.
 */
package app.di;

import android.content.Intent;
import android.view.MenuItem;

import app.util.AppUtils;
import com.google.android.material.navigation.NavigationView;
import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.AccountAndAppInfoActivity;
import com.selmerex.koreamapv2.ui.activity.FavoriteListActivity;
import com.selmerex.koreamapv2.ui.activity.MyVisitedRegionActivity;

public final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public DrawerNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_account_and_app_info) {
            EmptyIntentInitializer config = EmptyIntentInitializer.INSTANCE;
            Intent intent = new Intent(mainActivity, AccountAndAppInfoActivity.class);
            config.invoke(intent);
            // A negative request code means Android delivers no result back, so this acts like a
            // plain start.
            mainActivity.startActivityForResult(intent, -1, null);
        } else if (itemId == R.id.menu_contact_us) {
            String contactEmail = mainActivity.getAppConfig().contactEmail;
            // A null configured address is replaced by an empty string before sending, and the
            // subject is a fixed literal.
            AppUtils.sendEmail(mainActivity, contactEmail == null ? "" : contactEmail, "[\uc0ac\uc6a9\uc790\ubb38\uc758] \uc9c0\ub3c4\uc571 \ubb38\uc758");
        } else if (itemId == R.id.menu_my_visited_region) {
            MyVisitedRegionIntentInitializer config = MyVisitedRegionIntentInitializer.INSTANCE;
            Intent intent = new Intent(mainActivity, MyVisitedRegionActivity.class);
            config.invoke(intent);
            // Unlike the other entries this uses a non-negative request code, so the
            // visited-region screen's result returns to the main activity's onActivityResult under
            // 30454.
            mainActivity.startActivityForResult(intent, 30454, null);
        } else if (itemId == R.id.menu_favorite_other_people_story) {
            FavoriteListIntentInitializer config = FavoriteListIntentInitializer.INSTANCE;
            Intent intent = new Intent(mainActivity, FavoriteListActivity.class);
            config.invoke(intent);
            mainActivity.startActivityForResult(intent, -1, null);
        }
        // Returning true for every id, matched or not, tells NavigationView to show the item as
        // selected.
        return true;
    }
}
//~ DrawerNavigationListener.java
