/*
 * Click listener that toggles the main layout's drawer at its start edge, closing it when open and
 * opening it otherwise.
 */
package app.di;

import android.view.View;

import app.databinding.ActivityMainBinding;

public final class DrawerToggleClickListener implements View.OnClickListener {

    public final ActivityMainBinding binding;

    public DrawerToggleClickListener(ActivityMainBinding activityMainBinding) {
        this.binding = activityMainBinding;
    }

    @Override
    public final void onClick(View view) {
        ActivityMainBinding binding = this.binding;
        // 8388611 is Gravity.START
        if (binding.drawerLayout.isDrawerOpen(8388611)) {
            // The check, the close and the open all use the same gravity, so the query and the
            // action target the same drawer.
            binding.drawerLayout.closeDrawer(8388611);
        } else {
            binding.drawerLayout.openDrawer(8388611);
        }
    }
}
//~ DrawerToggleClickListener.java
