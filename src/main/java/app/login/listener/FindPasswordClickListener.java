/*
 * Opens FindPasswordActivity from the login screen on click, after StartIntentBlock has been
 * applied to the intent.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity;
import com.selmerex.koreamapv2.renew.ui.register.activity.FindPasswordActivity;

public final class FindPasswordClickListener implements View.OnClickListener {
    public final NewLoginActivity loginActivity;

    public FindPasswordClickListener(NewLoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        NewLoginActivity activity = this.loginActivity;
        StartIntentBlock block = StartIntentBlock.INSTANCE;
        Intent intent = new Intent(activity, FindPasswordActivity.class);
        block.invoke(intent);
        // A negative request code makes this behave like startActivity, so no result is delivered
        // to the login activity's onActivityResult.
        activity.startActivityForResult(intent, -1, null);
    }
}
