/*
 * Shows or hides the main activity's clUpdate view as history sync starts and ends, driven by each
 * NewMainViewModel.ActionSyncHistory value emitted. The view is touched only for those two values,
 * so its visibility stays as the last start or end left it.
 */
package app.main.observer;

import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity;
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel;

import app.databinding.ActivityNewMainBinding;

import androidx.lifecycle.Observer;

public final class SyncHistoryObserver implements Observer {
    public final NewMainActivity mainActivity;

    public SyncHistoryObserver(NewMainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object o) {
        NewMainActivity activity = this.mainActivity;
        NewMainViewModel.ActionSyncHistory history = (NewMainViewModel.ActionSyncHistory) o;
        int mapping;
        // A null value becomes -1, which matches no case and leaves clUpdate unchanged.
        if (history == null) {
            mapping = -1;
        } else {
            mapping = history.ordinal() + 1;
        }

        // Case numbers are the enum ordinals plus one (START 1, END 2). Case 1
        // shows clUpdate (0 is VISIBLE), and case 2 hides it (8 is GONE).
        switch (mapping) {
            case 1:
                ((ActivityNewMainBinding) activity.getBinding()).clUpdate.setVisibility(0);
                break;
            case 2:
                ((ActivityNewMainBinding) activity.getBinding()).clUpdate.setVisibility(8);
        }

    }
}
