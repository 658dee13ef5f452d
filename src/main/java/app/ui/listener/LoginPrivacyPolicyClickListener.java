/*
 * Opens a fixed web address from the login screen with an ACTION_VIEW intent;
 * PrivacyPolicyClickListener uses the same address, so the two must change together.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selmerex.koreamapv2.ui.activity.LoginActivity;

public final class LoginPrivacyPolicyClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginPrivacyPolicyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // If no app can handle the intent, startActivity throws ActivityNotFoundException, which
        // is not caught here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://blog.example/entry/%EA%B0%9C%EC%9D%B8%EC%A0%95%EB%B3%B4%EC%B2%98%EB%A6%AC")));
    }
}
