/*
 * Starts Facebook login when clicked, asking for the email and public_profile read permissions,
 * and registers a FacebookLoginCallback for the login screen on the activity's callbackManager so
 * the login result reaches the activity.
 */
package app.ui.listener;

import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

import kotlin.collections.CollectionsKt;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public FacebookLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginManager.getInstance().logInWithReadPermissions(activity, CollectionsKt.listOf("email", "public_profile"));
        LoginManager loginManager = LoginManager.getInstance();
        // The activity has to forward its activity results to this same callbackManager, or the
        // registered callback is never called.
        CallbackManager callbackManager = activity.callbackManager;
        loginManager.registerCallback(callbackManager, new FacebookLoginCallback(activity));
    }
}
