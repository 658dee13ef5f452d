/*
 * Passes a row click to a callback, giving the row's current adapter position.
 */
package app.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackBoundClickListener extends Object
		implements View.OnClickListener {

	/**
	 * Fixed at construction. A callback swapped in later elsewhere does not reach this listener.
	 */
	public final Function1 callback;
	public final SelectRegionViewHolder holder;

	public CallbackBoundClickListener(Function1 callback, SelectRegionViewHolder holder) {
		super();
		this.callback = callback;
		this.holder = holder;
	}

	@Override
	public final void onClick(View it) {
		Function1 callback = this.callback;
		RecyclerView.ViewHolder target = this.holder;
		Intrinsics.checkNotNullParameter(target, "this$0");

		Function1 function;
		// A null callback ignores the click. So does a position of -1, which occurs while the row
		// is being removed.
		if ((function = callback) != null) {
			// The position is read at click time, not at bind time, so it follows moves made after
			// binding.
			int position = target.getAdapterPosition();
			if (position != RecyclerView.NO_POSITION) {
				function.invoke(position);
			}
		}
	}
}
