/*
 * Completion listener for a Firebase AuthResult task that shows the failure's own text, unlike the
 * fixed message used by LoginTaskFailureListener. Success hands off to the activity's setUser.
 */
package app.login.listener;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity;

/**
 * Completion handler for a login task. Success goes to setUser, and failure shows the
 * exception's own message in a short toast.
 */
public final class LoginTaskErrorListener implements OnCompleteListener<AuthResult> {
    public final NewLoginActivity loginActivity;

    public LoginTaskErrorListener(NewLoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onComplete(Task task) {
        NewLoginActivity activity = this.loginActivity;
        if (task.isSuccessful()) {
            activity.setUser();
        } else {
            // The stack trace is printed only when the task actually holds an exception.
            Exception exception = task.getException();
            if (exception != null) {
                exception.printStackTrace();
            }

            Exception error = task.getException();
            // A period is appended to the message, so an exception message of "Network error"
            // becomes the toast text "Network error.".
            String message = (error == null ? null : error.getMessage()) + ".";
            Toast.makeText(activity, message, 0).show();
        }

    }
}
