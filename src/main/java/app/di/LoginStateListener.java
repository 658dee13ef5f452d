/*
 * Firebase auth listener bound to the main activity that sends the user to the login screen
 * whenever the auth state changes to having no current user.
 */
package app.di;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

public final class LoginStateListener implements FirebaseAuth.AuthStateListener {

    public final MainActivity activity;

    public LoginStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        Activity activity = this.activity;
        // With no signed-in user the login screen opens. Any other state leaves this activity running.
        if (firebaseAuth.getCurrentUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing right after the start takes the main activity off the back stack, so
            // pressing back from login does not return to it.
            activity.finish();
        }
    }
}
//~ LoginStateListener.java
