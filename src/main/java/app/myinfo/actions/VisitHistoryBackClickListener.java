/*
 * Click listener that calls the held NewVisitHistoryActivity's onBackPressed, so the button leaves
 * the visit history screen the same way as the system back key.
 */
package app.myinfo.actions;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.myinfo.activity.NewVisitHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VisitHistoryBackClickListener implements View.OnClickListener {
    public final NewVisitHistoryActivity newVisitHistoryActivity;

    public VisitHistoryBackClickListener(NewVisitHistoryActivity newVisitHistoryActivity) {
        this.newVisitHistoryActivity = newVisitHistoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewVisitHistoryActivity newVisitHistoryActivity = this.newVisitHistoryActivity;
        int i = NewVisitHistoryActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(newVisitHistoryActivity, "this$0");
        // Uses the activity's back handling, including any result or transition it defines,
        // instead of calling finish directly.
        newVisitHistoryActivity.onBackPressed();
    }
}
