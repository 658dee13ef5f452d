/*
 * Opens the region detail screen from the bottom sheet, with extras added by
 * RegionDetailIntentInitializer, then dismisses the sheet.
 */
package app.ui.region;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegionDetailClickListener extends Object
		implements View.OnClickListener {

	public final RegionBottomSheetFragment fragment;

	public RegionDetailClickListener(RegionBottomSheetFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		RegionBottomSheetFragment fragment = this.fragment;

		Intrinsics.checkNotNullParameter(fragment, "this$0");
		RegionDetailIntentInitializer init = new RegionDetailIntentInitializer(fragment);
		Intent intent = new Intent(fragment.requireContext(), RegionDetailActivity.class);
		// The initializer fills the intent from the fragment before the launch, because the
		// activity receives the intent as it stands at that call.
		init.invoke(intent);
		fragment.startActivityForResult(intent, -1, null);
		// Dismiss comes after the launch, because startActivityForResult needs the fragment to
		// still be attached.
		fragment.dismiss();
	}
}
