/*
 * Finishes email sign-in started by LoginClickListener. It hides loading, then passes the current
 * Firebase user to handleSignedInUser on success. On failure it logs the error, shows a fixed
 * failure toast and passes null.
 */
package app.ui.listener;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

/**
 * 이메일 로그인 완료 처리
 */
public final class LoginResultHandler implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        activity.showLoading(false);
        if (task.isSuccessful()) {
            activity.handleSignedInUser(activity.auth.getCurrentUser());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                exception.printStackTrace();
            }
            // Unlike LoginErrorMessageHandler, this shows the user a fixed resource string, not
            // the exception text.
            Toast.makeText(activity, R.string.message_login_failed, Toast.LENGTH_SHORT).show();
            activity.handleSignedInUser(null);
        }
    }
}
