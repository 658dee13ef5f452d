/*
 * Completion listener that EmailLoginClickListener attaches to the email sign-in task. Success
 * calls the activity's setUser. Failure prints any exception and shows a fixed login-failed
 * string.
 */
package app.login.listener;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity;

public final class LoginTaskFailureListener implements OnCompleteListener {
    public final NewLoginActivity loginActivity;

    public LoginTaskFailureListener(NewLoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onComplete(Task task) {
        NewLoginActivity activity = this.loginActivity;
        if (task.isSuccessful()) {
            activity.setUser();
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                exception.printStackTrace();
            }

            // Duration 0 is Toast.LENGTH_SHORT. Only the string resource is shown, never the
            // exception's text.
            Toast.makeText(activity, R.string.message_login_failed, 0).show();
        }

    }
}
