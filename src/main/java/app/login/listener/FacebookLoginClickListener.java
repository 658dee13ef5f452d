/*
 * Starts a Facebook login that asks for the email and public_profile read permissions. It then
 * registers FacebookLoginCallback on the CallbackManager obtained from the activity's
 * callbackManagerDelegate, so the login result reaches the activity. A new callback is registered
 * on every click.
 */
package app.login.listener;

import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity;

import java.util.Arrays;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final NewLoginActivity loginActivity;

    public FacebookLoginClickListener(NewLoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        NewLoginActivity activity = this.loginActivity;
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
        LoginManager loginManager = LoginManager.getInstance();
        Object callbackManager = activity.callbackManagerDelegate.getValue();
        loginManager.registerCallback((CallbackManager) callbackManager, new FacebookLoginCallback(activity));
    }
}
