/*
 * Opens NewRegisterActivity from the login screen on click. Request code 301 comes back to the
 * login activity's onActivityResult when that screen finishes, so the activity can tell this
 * result apart from others.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity;
import com.selmerex.koreamapv2.renew.ui.register.activity.NewRegisterActivity;

public final class RegisterClickListener implements View.OnClickListener {
    public final NewLoginActivity loginActivity;

    public RegisterClickListener(NewLoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        NewLoginActivity activity = this.loginActivity;
        activity.startActivityForResult(new Intent(activity, NewRegisterActivity.class), 301, null);
    }
}
