/*
 * Asks for confirmation before deleting a region from the bottom sheet. Only the positive button
 * goes on to RegionSelectListener, which receives the argument holder and the fragment.
 */
package app.ui.region;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selmerex.koreamapv2.R;

import app.image.AlertDialogHelper;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class DeleteRegionClickListener extends Object
		implements View.OnClickListener {

	public final RegionBottomSheetFragment fragment;
	/**
	 * A shared mutable holder. It is passed on as the holder itself, not as its current value.
	 */
	public final Ref.ObjectRef argData;

	public DeleteRegionClickListener(RegionBottomSheetFragment fragment, Ref.ObjectRef argData) {
		super();
		this.fragment = fragment;
		this.argData = argData;
	}

	@Override
	public final void onClick(View it) {
		RegionBottomSheetFragment fragment = this.fragment;
		Ref.ObjectRef argData = this.argData;

		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(argData, "$argData");
		// requireActivity throws IllegalStateException if the fragment is no longer attached when
		// the click arrives.
		FragmentActivity activity = fragment.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		AlertDialogHelper dialogHelper = new AlertDialogHelper(activity);
		dialogHelper.setMessageRes(R.string.dialog_message_delete_region);
		dialogHelper.positiveButton(R.string.delete, new RegionSelectListener(argData, fragment));
		dialogHelper.negativeButton(com.igaworks.ssp.R.string.cancel, NoOpDialogListener.INSTANCE);
		// The dialog is created only after its message and both buttons are set, and then
		// AppUtils.styleAlertDialog styles it.
		AppUtils.styleAlertDialog(dialogHelper.createDialog());
	}
}
