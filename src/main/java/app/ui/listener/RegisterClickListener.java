/*
 * Checks the sign-up form on click. If every check passes, it shows loading and creates a Firebase
 * email account, and RegisterResultHandler handles the result. Checks run in a fixed order and
 * only the first failing one shows a toast: empty id, empty password, empty confirmation, password
 * shorter than six, confirmation shorter than six, then a mismatch.
 */
package app.ui.listener;

import android.text.Editable;
import android.view.View;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

import app.databinding.ActivityLoginBinding;

/**
 * 이메일 회원가입 버튼의 클릭 리스너
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final ActivityLoginBinding formBinding;
    public final LoginActivity activity;

    public RegisterClickListener(ActivityLoginBinding formBinding, LoginActivity activity) {
        this.formBinding = formBinding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Editable idText = formBinding.inputId.getText();
        String id = idText == null ? null : idText.toString();
        Editable pwText = formBinding.inputPw.getText();
        String pw = pwText == null ? null : pwText.toString();
        Editable pwCheckText = formBinding.inputPwCheck.getText();
        String pwCheck = pwCheckText == null ? null : pwCheckText.toString();
        if (id == null || id.length() == 0) {
            activity.showToast2(R.string.message_register_empty_input_id);
        } else if (pw == null || pw.length() == 0) {
            activity.showToast2(R.string.message_register_empty_input_pw);
        } else if (pwCheck == null || pwCheck.length() == 0) {
            // An empty confirmation reuses the empty-password message.
            activity.showToast2(R.string.message_register_empty_input_pw);
        } else if (pw.length() < 6) {
            activity.showToast2(R.string.message_register_password_min_6);
        } else if (pwCheck.length() < 6) {
            activity.showToast2(R.string.message_register_password_min_6);
        } else {
            // The comparison is exact and case-sensitive, so "secret1" and "secret1 " with a
            // trailing space do not match.
            if (!pw.equals(pwCheck)) {
                activity.showToast2(R.string.message_register_check_input_pw);
            } else {
                activity.showLoading(true);
                activity.auth.createUserWithEmailAndPassword(id, pw)
                        .addOnCompleteListener(new RegisterResultHandler(activity));
            }
        }
    }
}
