/*
 * Shows or hides an activity's loading indicator, meaning both its progress bar and its loading
 * layout, according to the flag fixed at construction.
 */
package app.ui.base;

import android.view.View;
import android.widget.ProgressBar;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityRunnable extends Object
		implements Runnable {

	public final BaseBindingActivity activity;
	public final boolean visible;

	public VisibilityRunnable(BaseBindingActivity activity, boolean visible) {
		super();
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public final void run() {
		BaseBindingActivity activity = this.activity;
		boolean visible = this.visible;

		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Each view is fetched and null-checked on its own. An activity that has only one of them
		// still gets that one switched.
		ProgressBar progressBar = activity.getLoadingProgress();
		if (progressBar != null) {
			if (visible) {
				AppUtils.show(progressBar);
			} else {
				AppUtils.hide(progressBar);
			}
		}
		View loadingView = activity.getLoadingLayout();
		if (loadingView != null) {
			if (visible) {
				AppUtils.show(loadingView);
			} else {
				AppUtils.hide(loadingView);
			}
		}
	}
}
