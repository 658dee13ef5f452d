package app.history.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.holder.ImageItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards an image item click to the adapter's imageListener.
 */
public final class SectionItemClickListener extends Object
		implements View.OnClickListener {

	public final HistoryEditAdapter adapter;
	public final ImageItemViewHolder holder;

	public SectionItemClickListener(HistoryEditAdapter adapter, ImageItemViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View it) {
		HistoryEditAdapter adapter = this.adapter;
		RecyclerView.ViewHolder holder = this.holder;

		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(holder, "$this_apply");
		ImageItemViewHolder.OnItemClickListener onItemClickListener = adapter.imageListener;
		// The listener is read at click time, so one set after binding still applies. With none
		// set, the click is ignored.
		// The position can be RecyclerView.NO_POSITION (-1) while the item is being removed.
		if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
			onItemClickListener.onItemClick(holder.getAdapterPosition());
		}
	}
}
