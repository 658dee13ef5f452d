/*
 * Finishes account creation started by RegisterClickListener. It hides loading, then passes the
 * current Firebase user to handleSignedInUser on success. On failure it logs the error, shows its
 * message in a toast and passes null.
 */
package app.ui.listener;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

public final class RegisterResultHandler implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public RegisterResultHandler(LoginActivity activity) {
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
            Exception error = task.getException();
            // A period is appended to the exception message; with no exception, the text shown is
            // "null.".
            Toast.makeText(activity, (error == null ? null : error.getMessage()) + ".", Toast.LENGTH_SHORT).show();
            activity.handleSignedInUser(null);
        }
    }
}
