/*
 * Opens a fixed web address from the account and app info screen with an ACTION_VIEW intent;
 * LoginPrivacyPolicyClickListener opens the same address, so a change to one belongs in both.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selmerex.koreamapv2.ui.activity.AccountAndAppInfoActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AccountAndAppInfoActivity activity;

    public PrivacyPolicyClickListener(AccountAndAppInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://blog.example/entry/%EA%B0%9C%EC%9D%B8%EC%A0%95%EB%B3%B4%EC%B2%98%EB%A6%AC")));
    }
}
