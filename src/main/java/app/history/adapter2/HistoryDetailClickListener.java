/*
 * Opens the history detail screen when a list row is clicked, and carries data from the row's
 * binding into the launch intent.
 */
package app.history.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.VhFavoriteListBinding;
import app.ui.base.adapter.BaseViewHolder;
import app.ui.adapter.holder.NoticeViewHolder;

import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDetailClickListener extends Object
		implements View.OnClickListener {

	/**
	 * Supplies the Context that starts the activity.
	 */
	public final NoticeViewHolder panel;
	/**
	 * HistoryDetailIntentExtras reads this binding to fill the intent extras.
	 */
	public final VhFavoriteListBinding region;

	public HistoryDetailClickListener(NoticeViewHolder panel, VhFavoriteListBinding region) {
		super();
		this.panel = panel;
		this.region = region;
	}

	@Override
	public final void onClick(View it) {
		BaseViewHolder holder = this.panel;
		VhFavoriteListBinding binding = this.region;
		// Both captured values must be non-null. If either is null, this throws before any intent
		// is built.
		Intrinsics.checkNotNullParameter(holder, "$this_apply");
		Intrinsics.checkNotNullParameter(binding, "$this_run");
		Context context = holder.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		HistoryDetailIntentExtras extras = new HistoryDetailIntentExtras(binding);
		Intent intent = new Intent(context, HistoryDetailActivity.class);
		// The extras must be added before startActivity, because the intent is sent as it stands
		// at that call.
		extras.invoke(intent);
		context.startActivity(intent, null);
	}
}
