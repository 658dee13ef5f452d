/*
 * Validates the login form and starts email sign-in on click. Email and password are read
 * null-safely from the two TextInputLayouts, earlier errors are cleared, and at most one error is
 * shown, the email error first. When both fields have text, the activity's auth object signs in
 * and LoginTaskFailureListener handles completion on the main thread.
 */
package app.login.listener;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity;

import app.databinding.ActivityNewLoginBinding;

public final class EmailLoginClickListener implements View.OnClickListener {
    public final NewLoginActivity loginActivity;

    public EmailLoginClickListener(NewLoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        NewLoginActivity activity = this.loginActivity;
        EditText emailEditText = ((ActivityNewLoginBinding) activity.getBinding()).inputEmail.getEditText();
        String password = null;
        Editable emailText;
        String email;
        // A missing EditText or missing text leaves email null, which the checks below treat the
        // same as an empty string.
        if (emailEditText != null && (emailText = emailEditText.getText()) != null) {
            email = emailText.toString();
        } else {
            email = null;
        }

        EditText passwordEditText = ((ActivityNewLoginBinding) activity.getBinding()).inputPassword.getEditText();
        if (passwordEditText != null) {
            Editable passwordText = passwordEditText.getText();
            if (passwordText != null) {
                password = passwordText.toString();
            }
        }

        TextInputLayout passwordLayout = ((ActivityNewLoginBinding) activity.getBinding()).inputPassword;
        // Errors are turned off on both layouts before validating, so an error left from an
        // earlier click does not stay on screen once that field is filled.
        passwordLayout.setErrorEnabled(false);
        ((ActivityNewLoginBinding) activity.getBinding()).inputEmail.setErrorEnabled(false);
        // When both fields are empty, only the email error is set. The password error can appear
        // only after the email has text. Nothing is trimmed, so a single space passes this check.
        if (email == null || email.length() == 0) {
            ((ActivityNewLoginBinding) activity.getBinding()).inputEmail.setError(activity.getString(R.string.login_activity_input_error_email));
        } else if (password == null || password.length() == 0) {
            ((ActivityNewLoginBinding) activity.getBinding()).inputPassword.setError(activity.getString(R.string.login_activity_input_error_password));
        } else {
            Task task = activity.auth.signInWithEmailAndPassword(email, password);
            LoginTaskFailureListener listener = new LoginTaskFailureListener(activity);
            // TaskExecutors.MAIN_THREAD runs the completion listener on the main thread, so it can
            // show a toast or update the UI directly.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        }
    }
}
