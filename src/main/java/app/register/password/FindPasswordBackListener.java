/*
 * Click listener that sends a click to FindPasswordActivity's onBackPressed, so the view acts like
 * the back action.
 */
package app.register.password;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.register.activity.FindPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FindPasswordBackListener implements View.OnClickListener {

    public final FindPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        FindPasswordActivity activity = this.activity;
        int i = FindPasswordActivity.shortToastDuration;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The clicked view is not used, so any view wired to this listener goes back.
        activity.onBackPressed();
    }

    public FindPasswordBackListener(FindPasswordActivity activity) {
        this.activity = activity;
    }
}
