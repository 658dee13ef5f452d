/*
 * Routes region actions emitted to the all-history fragment. A history Detail action opens
 * NewHistoryDetailActivity for a result, an Empty action navigates to the map destination, and
 * other actions are ignored. The NavController search climbs from the fragment, checking each
 * level for a NavHostFragment or for a primary navigation fragment that is one. It falls back to
 * the fragment's view.
 */
package app.dashboard.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity;
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewAllHistoryListFragment;

import app.region.ui.action.RegionAction;

import androidx.lifecycle.Observer;

public final class HistoryActionObserver implements Observer {
    public final NewAllHistoryListFragment historyListFragment;

    public HistoryActionObserver(NewAllHistoryListFragment historyListFragment) {
        super();
        this.historyListFragment = historyListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewAllHistoryListFragment fragment = this.historyListFragment;
        RegionAction action = (RegionAction) o;
        if (action instanceof RegionAction.HistoryAction.Detail) {
            // HistoryIntentInitializer is built from the action and applied to the intent before
            // launch, so whatever it sets is in place when the detail activity starts.
            HistoryIntentInitializer initializer = new HistoryIntentInitializer(action);
            Intent intent = new Intent(fragment.requireContext(), NewHistoryDetailActivity.class);
            initializer.invoke(intent);
            // Request code 702 is the code the fragment's onActivityResult receives for this
            // launch.
            fragment.startActivityForResult(intent, 702, null);
        } else if (action instanceof RegionAction.EmptyAction.Empty) {
            // Walk up the fragment hierarchy to find the NavController, falling back to the view
            Fragment current = fragment;
            NavController navController;
            while (true) {
                if (current == null) {
                    View view = fragment.getView();
                    if (view == null) {
                        // Reached only when no level up to the topmost parent yields a
                        // NavHostFragment and the fragment has no view, for example before its
                        // view is created.
                        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
                    }
                    navController = Navigation.findNavController(view);
                    break;
                }

                if (current instanceof NavHostFragment) {
                    navController = ((NavHostFragment) current).getNavController();
                    break;
                }

                // requireFragmentManager throws IllegalStateException when the fragment at this
                // level is not attached.
                Fragment primaryNavigationFragment = current.requireFragmentManager().getPrimaryNavigationFragment();
                if (primaryNavigationFragment instanceof NavHostFragment) {
                    navController = ((NavHostFragment) primaryNavigationFragment).getNavController();
                    break;
                }

                current = current.getParentFragment();
            }

            // Navigation passes an empty Bundle and no NavOptions, so the map destination gets no
            // arguments and default transitions.
            navController.navigate(R.id.action_goto_map, new Bundle(), null);
        }

    }
}
