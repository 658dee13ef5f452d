package app.register.password;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.register.activity.FindPasswordActivity;

import l.v.c.i_2;

/**
 * Starts SendPasswordResetCoroutine in the activity's own coroutine context; there is no per-click
 * guard, so each click starts another run.
 */
public final class FindPasswordSubmitListener implements View.OnClickListener {

    public final FindPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        FindPasswordActivity activity = this.activity;
        int duration = FindPasswordActivity.shortToastDuration;
        i_2.e(activity, "this$0");
        i.f.d0.a.d0(activity, activity.getCoroutineContext(), null, new SendPasswordResetCoroutine(activity, null), 2, null);
    }

    public FindPasswordSubmitListener(FindPasswordActivity activity) {
        this.activity = activity;
    }
}
