/*
 * Opens NewTermsActivity from the login screen on click, after StartIntentBlockAlt has been
 * applied to the intent.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.renew.ui.custom.NewTermsActivity;
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final NewLoginActivity loginActivity;

    public TermsClickListener(NewLoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        NewLoginActivity activity = this.loginActivity;
        StartIntentBlockAlt block = StartIntentBlockAlt.INSTANCE;
        Intent intent = new Intent(activity, NewTermsActivity.class);
        block.invoke(intent);
        // The request code -1 is negative, so this acts as a plain startActivity and no result is
        // delivered back to the login activity.
        activity.startActivityForResult(intent, -1, null);
    }
}
