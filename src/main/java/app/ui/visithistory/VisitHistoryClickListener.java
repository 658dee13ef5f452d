/*
 * Passes a click on a visit history row to the adapter's listener, along with the VisitHistoryList
 * item bound to that row's view holder at the moment of the click.
 */
package app.ui.visithistory;

import android.view.View;

import com.selmerex.koreamapv2.renew.vo.VisitHistoryList;

import kotlin.jvm.internal.Intrinsics;

public final class VisitHistoryClickListener implements View.OnClickListener {
    public final VisitHistoryAdapter.VisitHistoryViewHolder visitHistoryViewHolder;
    public final VisitHistoryAdapter visitHistoryAdapter;

    public VisitHistoryClickListener(VisitHistoryAdapter.VisitHistoryViewHolder visitHistoryViewHolder, VisitHistoryAdapter visitHistoryAdapter) {
        this.visitHistoryViewHolder = visitHistoryViewHolder;
        this.visitHistoryAdapter = visitHistoryAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VisitHistoryAdapter.VisitHistoryViewHolder visitHistoryViewHolder = this.visitHistoryViewHolder;
        VisitHistoryAdapter visitHistoryAdapter = this.visitHistoryAdapter;
        Intrinsics.checkNotNullParameter(visitHistoryViewHolder, "$this_apply");
        Intrinsics.checkNotNullParameter(visitHistoryAdapter, "this$0");
        // The item is read from the binding when the click happens, not captured when the listener
        // is created, so a recycled holder reports the item bound now. A row with no bound item is
        // ignored.
        VisitHistoryList visitHistoryList = visitHistoryViewHolder.getBinding().mVisitHistory;
        if (visitHistoryList != null) {
            visitHistoryAdapter.getListener().onItemClick(visitHistoryList);
        }
    }
}
