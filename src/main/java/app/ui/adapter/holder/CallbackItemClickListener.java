package app.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls the captured callback with the holder's adapter position. A null callback makes every
 * click a no-op.
 */
public final class CallbackItemClickListener extends Object
		implements View.OnClickListener {

	public final Function1 callback;
	public final CategoryViewHolder holder;

	public CallbackItemClickListener(Function1 callback, CategoryViewHolder holder) {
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
		if ((function = callback) != null) {
			// The position is read at click time, not bind time, so it follows moves after
			// binding. It can be -1 while the holder is being removed from the list.
			int position = target.getAdapterPosition();
			if (position != RecyclerView.NO_POSITION) {
				function.invoke(position);
			}
		}
	}
}
