/*
 * Reads the id and password fields of the login form and shows a toast for the first one that is
 * empty. When both are filled it shows loading and starts Firebase email sign-in.
 * LoginResultHandler handles the result by hiding loading and passing the user, or null, to the
 * activity.
 */
package app.ui.listener;

import android.text.Editable;
import android.view.View;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

import app.databinding.ActivityLoginBinding;

/**
 * 이메일 로그인 버튼의 OnClickListener
 */
public final class LoginClickListener implements View.OnClickListener {
    public final ActivityLoginBinding formBinding;
    public final LoginActivity activity;

    public LoginClickListener(ActivityLoginBinding formBinding, LoginActivity activity) {
        this.formBinding = formBinding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Editable idText = formBinding.inputId.getText();
        String id = idText == null ? null : idText.toString();
        Editable pwText = formBinding.inputPw.getText();
        String pw = pwText == null ? null : pwText.toString();
        // A null Editable counts the same as an empty string; input made only of spaces is not
        // empty and is sent as it is.
        if (id == null || id.length() == 0) {
            activity.showToast2(R.string.message_login_empty_input_id);
        } else if (pw == null || pw.length() == 0) {
            activity.showToast2(R.string.message_login_empty_input_pw);
        } else {
            activity.showLoading(true);
            activity.auth.signInWithEmailAndPassword(id, pw)
                    .addOnCompleteListener(new LoginResultHandler(activity));
        }
    }
}
