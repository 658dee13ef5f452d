/*
 * Abstract binding for a login screen. Ten final fields hold the email and Facebook login buttons,
 * the loading layout, a divider, the password edit field, the email and password input layouts,
 * and three text views. The constructor takes twelve views after the ViewDataBinding arguments. It
 * forwards the component, root and field count to the superclass, then assigns each field from the
 * parameter with the same name.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
    public final MaterialButton btnLoginEmail;
    public final MaterialButton btnLoginFacebook;
    /**
     * Filled from the view with the layout id cl_loading (slot 11 in ActivityNewLoginBindingImpl),
     * not from the view with id loading.
     */
    public final ConstraintLayout loadingLayout;
    /**
     * Typed as a plain View, so the divider slot accepts any view class without a cast failure.
     */
    public final View divider;
    /**
     * Only the password field's edit text is exposed directly; the email text is reached through
     * inputEmail.
     */
    public final TextInputEditText editPassword;
    public final TextInputLayout inputEmail;
    public final TextInputLayout inputPassword;
    public final AppCompatTextView tvFindPassword;
    public final AppCompatTextView tvRegister;
    public final AppCompatTextView tvTerms;

    /**
     * Views are matched by position only. ActivityNewLoginBindingImpl casts its bindings by slot in this order,
     * so reordering these parameters means reordering those casts. Several parameters share a
     * type, so a mismatch still compiles.
     */
    public ActivityNewLoginBinding(Object bindingComponent, View root, int localFieldCount,
                               MaterialButton btnLoginEmail,
                               MaterialButton btnLoginFacebook, ConstraintLayout loadingLayout, View divider, TextInputEditText editPassword,
                               TextInputLayout inputEmail, TextInputLayout inputPassword, AppCompatImageView ivLogo, LottieAnimationView loading,
                               AppCompatTextView tvFindPassword, AppCompatTextView tvRegister, AppCompatTextView tvTerms) {
        super(bindingComponent, root, localFieldCount);
        this.btnLoginEmail = btnLoginEmail;
        this.btnLoginFacebook = btnLoginFacebook;
        this.loadingLayout = loadingLayout;
        this.divider = divider;
        this.editPassword = editPassword;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.tvFindPassword = tvFindPassword;
        this.tvRegister = tvRegister;
        this.tvTerms = tvTerms;
    }
}
