/*
 * Opens the history list screen from the region bottom sheet, then dismisses the sheet.
 */
package app.ui.region;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.ui.activity.HistoryListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListClickListener extends Object
		implements View.OnClickListener {

	public final RegionBottomSheetFragment fragment;

	public HistoryListClickListener(RegionBottomSheetFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		RegionBottomSheetFragment fragment = this.fragment;

		Intrinsics.checkNotNullParameter(fragment, "this$0");
		HistoryIntentInitializer init = new HistoryIntentInitializer(fragment);
		// requireContext throws if the sheet is detached. The context is taken before dismiss,
		// while the fragment is still attached.
		Intent intent = new Intent(fragment.requireContext(), HistoryListActivity.class);
		init.invoke(intent);
		// A request code of -1 asks for no result back, so no onActivityResult call follows this
		// launch.
		fragment.startActivityForResult(intent, -1, null);
		fragment.dismiss();
	}
}
