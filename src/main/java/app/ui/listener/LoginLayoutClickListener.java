/*
 * Switches the login screen's root ConstraintLayout to the constraints held in loginLayoutSet with
 * an animated transition, and sets isRegisterVisible to true.
 */
package app.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.igaworks.ssp.R;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

public final class LoginLayoutClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginLayoutClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This must run before applyTo so the constraint change is animated instead of jumping;
        // null selects the default transition.
        TransitionManager.beginDelayedTransition((ConstraintLayout) activity.findViewById(R.id.root), null);
        activity.loginLayoutSet.applyTo((ConstraintLayout) activity.findViewById(R.id.root));
        activity.isRegisterVisible = true;
    }
}
