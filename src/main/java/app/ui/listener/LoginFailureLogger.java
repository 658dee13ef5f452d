/*
 * On any task failure it only hides the login screen's loading indicator; the exception is neither
 * logged nor shown.
 */
package app.ui.listener;

import com.google.android.gms.tasks.OnFailureListener;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

public final class LoginFailureLogger implements OnFailureListener {
    public final LoginActivity activity;

    public LoginFailureLogger(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.showLoading(false);
    }
}
