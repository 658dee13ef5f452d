/*
 * Reports a click on a visited-region row to the adapter's onRegionClick callback, passing the
 * row's adapter position.
 */
package app.history.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.holder.FooterViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCallbackDelegateClickListener extends Object
		implements View.OnClickListener {

	public final VisitedRegionAdapter adapter;
	public final FooterViewHolder holder;

	public ItemCallbackDelegateClickListener(VisitedRegionAdapter adapter, FooterViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View it) {
		VisitedRegionAdapter adapter = this.adapter;
		RecyclerView.ViewHolder holder = this.holder;

		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(holder, "$this_apply");
		Function1 callback;
		// onRegionClick is read at click time, so a callback set after binding still fires. A null
		// callback drops the click, and so does a position of -1, which occurs while the row is
		// being removed.
		if ((callback = adapter.onRegionClick) != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
			callback.invoke(holder.getAdapterPosition());
		}
	}
}
