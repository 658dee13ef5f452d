/*
 * Click listener that starts the password-reset work: each click launches a new coroutine that
 * runs SendPasswordResetCoroutine.
 */
package app.register.password;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.register.activity.FindPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FindPasswordSubmitListener implements View.OnClickListener {

    public final FindPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        FindPasswordActivity activity = this.activity;
        int duration = FindPasswordActivity.shortToastDuration;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The activity is both the CoroutineScope and the source of the added context;
        // CoroutineStart.DEFAULT schedules the coroutine at once. Repeated clicks start
        // independent coroutines.
        kotlinx.coroutines.BuildersKt.launch(activity, activity.getCoroutineContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SendPasswordResetCoroutine(activity).invoke(scope, continuation));
    }

    public FindPasswordSubmitListener(FindPasswordActivity activity) {
        this.activity = activity;
    }
}
