/*
 * Moves from the date step to the memo step when clicked.
 */
package app.history.edit.listener;

import android.view.View;

import androidx.navigation.Navigation;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditDateFragment;

public final class DateNextClickListener implements View.OnClickListener {
    public final NewHistoryEditDateFragment fragment;

    public DateNextClickListener(NewHistoryEditDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A one-off navigation listener is built on each click and given the clicked view, whose
        // NavController runs the date-to-memo action.
        Navigation.createNavigateOnClickListener(R.id.action_from_date_to_memo).onClick(v);
    }
}
