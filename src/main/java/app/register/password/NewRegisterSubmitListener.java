/*
 * Validates the registration form and, when it passes, creates an account from the email and
 * password. All three fields are read and earlier errors cleared. Checks then run in order (email,
 * password, confirmation, match), and only the first failing check shows an error. A valid form
 * hands the result to RegisterCompleteListener on the main thread.
 */
package app.register.password;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.register.activity.NewRegisterActivity;

import app.databinding.ActivityNewRegisterBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

public final class NewRegisterSubmitListener implements View.OnClickListener {

    public final NewRegisterActivity activity;

    @Override
    public final void onClick(View view) {
        NewRegisterActivity activity = this.activity;
        int i = NewRegisterActivity.unusedFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityNewRegisterBinding binding = activity.getBinding();

        // getEditText() or getText() may return null; the field then stays null and counts as
        // empty below.
        EditText emailEditText = binding.emailInputLayout.getEditText();
        String email = null;

        if (emailEditText != null) {
            Editable text = emailEditText.getText();
            if (text != null) {
                email = text.toString();
            }
        }

        EditText passwordEditText = binding.passwordInputLayout.getEditText();
        String password = null;
        if (passwordEditText != null) {
            Editable passwordText = passwordEditText.getText();
            if (passwordText != null) {
                password = passwordText.toString();
            }
        }

        EditText passwordConfirmEditText = binding.passwordConfirmInputLayout.getEditText();
        String password_confirm = null;
        if (passwordConfirmEditText != null) {
            Editable confirmText = passwordConfirmEditText.getText();
            if (confirmText != null) {
                password_confirm = confirmText.toString();
            }
        }


        // Clearing all three errors first means a corrected field loses its old message on the
        // next click.
        TextInputLayout textInputLayout = binding.emailInputLayout;
        textInputLayout.setErrorEnabled(false);
        binding.passwordInputLayout.setErrorEnabled(false);
        binding.passwordConfirmInputLayout.setErrorEnabled(false);

        boolean emailEmpty = true;
        if (email != null && email.length() != 0) {
            emailEmpty = false;
        }

        if (emailEmpty) {
            binding.emailInputLayout.setError(activity.getString(R.string.register_activity_input_error_email));

        } else if ((password == null || password.length() == 0)  ||  (password.length() < 6) ){

            ((ActivityNewRegisterBinding) activity.getBinding()).passwordInputLayout.setError(activity.getString(R.string.register_activity_input_error_password));

        } else if ((password_confirm == null || password_confirm.length() == 0 ) ||  (password_confirm.length() < 6)) {
            // Reached only when email and password pass; the confirmation follows the same rule of
            // non-null and at least 6 characters.
            binding.passwordConfirmInputLayout.setError(activity.getString(R.string.register_activity_input_error_password_confirm));

        } else {
            // areEqual compares by content; a mismatch marks both password fields with the same
            // message and creates nothing.
            if (!Intrinsics.areEqual(password, password_confirm)) {
                ((ActivityNewRegisterBinding) activity.getBinding()).passwordInputLayout.setError(activity.getString(R.string.register_activity_input_error_not_match_password));
                ((ActivityNewRegisterBinding) activity.getBinding()).passwordConfirmInputLayout.setError(activity.getString(R.string.register_activity_input_error_not_match_password));

            } else {
                // Reached only with a non-empty email and two matching passwords of at least 6
                // characters.
                com.google.android.gms.tasks.Task task = activity.auth.createUserWithEmailAndPassword(email, password);
                RegisterCompleteListener instance = new RegisterCompleteListener(activity);
                Task taskImpl = (Task) task;

                taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, instance);
            }
        }
    }

    public NewRegisterSubmitListener(NewRegisterActivity activity) {
        this.activity = activity;
    }
}
