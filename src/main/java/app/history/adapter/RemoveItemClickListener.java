/*
 * Click handler that deletes the bound row from a HistoryGalleryAdapter's item list and then tells
 * the RecyclerView which position was removed, so the view drops that row.
 */
package app.history.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final HistoryGalleryAdapter.HistoryGalleryViewHolder holder;
    public final HistoryGalleryAdapter adapter;

    public RemoveItemClickListener(HistoryGalleryAdapter.HistoryGalleryViewHolder historyGalleryViewHolder, HistoryGalleryAdapter historyGalleryAdapter) {
        this.holder = historyGalleryViewHolder;
        this.adapter = historyGalleryAdapter;
    }

    @Override
    public final void onClick(View view) {
        HistoryGalleryAdapter.HistoryGalleryViewHolder historyGalleryViewHolder = this.holder;
        HistoryGalleryAdapter historyGalleryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(historyGalleryViewHolder, "$this_apply");
        Intrinsics.checkNotNullParameter(historyGalleryAdapter, "this$0");
        // -1 is RecyclerView.NO_POSITION: the holder is not currently bound to an adapter
        // position, so the tap is ignored rather than removing a wrong index.
        if (historyGalleryViewHolder.getAdapterPosition() != -1) {
            historyGalleryAdapter.getItems().remove(historyGalleryViewHolder.getAdapterPosition());
            // The notification comes after the list removal so that the item count the adapter
            // reports already matches what RecyclerView expects.
            historyGalleryAdapter.notifyItemRemoved(historyGalleryViewHolder.getAdapterPosition());
        }
    }
}
