/*
 * When a login task fails, still goes on to MainActivity with the EmptyIntentBlock intent and
 * closes the login screen, logging the exception after navigating, so a failure does not keep the
 * user out of the app.
 */
package app.ui.listener;

import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;
import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

/**
 * 로그인 실패 시
 */
public final class LoginFailureListener implements OnFailureListener {
    public final LoginActivity activity;

    public LoginFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Intent intent = new Intent(activity, MainActivity.class);
        EmptyIntentBlock.INSTANCE.invoke(intent);
        activity.startActivityForResult(intent, -1, null);
        activity.finish();
        e.printStackTrace();
    }
}
