/*
 * Handles the end of account creation for NewRegisterActivity. On success it records the new user
 * and closes the screen; on failure it prints the error and shows it in a short toast.
 */
package app.register.password;

import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.selmerex.koreamapv2.renew.ui.register.activity.NewRegisterActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RegisterCompleteListener implements OnCompleteListener {

    public final NewRegisterActivity activity;

    @Override
    public final void onComplete(Task task) {
        NewRegisterActivity activity = this.activity;
        int i = NewRegisterActivity.unusedFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // When the task succeeded and a user exists, its uid becomes the userId and is passed to
        // FirebaseAnalytics. The screen then closes with RESULT_OK (-1). With no user, nothing
        // happens.
        if (task.isSuccessful()) {
            FirebaseUser firebaseUser = activity.auth.getCurrentUser();
            if (firebaseUser != null) {
                activity.getRegionViewModel().setUserId(firebaseUser.getUid());
                FirebaseAnalytics.getInstance(activity).setUserId(firebaseUser.getUid());
                activity.setResult(-1);
                activity.onBackPressed();
                return;
            }
            return;
        }
        Exception exception = task.getException();
        if (exception != null) {
            // The stack trace goes to the log only; the user sees the toast below.
            exception.printStackTrace();
        }

        // The exception is read a second time for the message shown to the user.
        Exception failure = task.getException();
        // stringPlus appends "." to the message, so a missing exception or message shows the text
        // "null."; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, kotlin.jvm.internal.Intrinsics.stringPlus(failure == null ? null : failure.getMessage(), "."), 0).show();
    }

    public RegisterCompleteListener(NewRegisterActivity activity) {
        this.activity = activity;
    }
}
