/*
 * Holds final references to the register form's views, each assigned once in the constructor and
 * never reassigned, so callers read them directly after inflation. The subclass supplies them by
 * constructor parameter position, with the button and edit fields before the input layouts and the
 * toolbar last.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the register screen (activity_new_register); ActivityNewRegisterBindingImpl fills them.
 */
public abstract class ActivityNewRegisterBinding extends ViewDataBinding {
  public final MaterialButton submitButton;
  public final TextInputEditText passwordEdit;
  public final TextInputEditText confirmPasswordEdit;
  public final TextInputLayout emailInputLayout;
  public final TextInputLayout passwordInputLayout;
  public final TextInputLayout passwordConfirmInputLayout;
  public final MaterialToolbar toolbar;

  /**
   * Values are stored by position, so btnRegister becomes submitButton and editPassword becomes
   * passwordEdit. Two same-typed edit fields, or three input layouts, passed in swapped order
   * would still compile but point the fields at the wrong views.
   */
  public ActivityNewRegisterBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnRegister,
      TextInputEditText editPassword, TextInputEditText editPasswordConfirm, TextInputLayout inputEmail,
      TextInputLayout inputPassword, TextInputLayout inputPasswordConfirm, MaterialToolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = btnRegister;
    this.passwordEdit = editPassword;
    this.confirmPasswordEdit = editPasswordConfirm;
    this.emailInputLayout = inputEmail;
    this.passwordInputLayout = inputPassword;
    this.passwordConfirmInputLayout = inputPasswordConfirm;
    this.toolbar = toolbar;
  }
}
