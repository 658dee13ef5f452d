/*
 * Holds typed references to the login screen's views: four buttons, the divider, three text
 * inputs, the root layout, the loading stub proxy and the terms text. The constructor assigns each
 * one once, from the views its caller maps out of the layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityLoginBinding
  extends ViewDataBinding
{
  public final MaterialButton btnFacebook;
  public final MaterialButton btnInvite;
  public final MaterialButton btnLogin;
  public final MaterialButton btnRegister;
  public final View divider;
  public final AppCompatEditText inputId;
  public final AppCompatEditText inputPw;
  public final AppCompatEditText inputPwCheck;
  public final ConstraintLayout rootLayout;
  public final ViewStubProxy stubLoading;
  public final AppCompatTextView terms;
  
  /**
   * Parameters are positional: the buttons arrive as Facebook, invite, login, register, and the
   * edit texts as id, password, password check. An image view and a second text view also sit in
   * the list, so callers must pass all sixteen arguments in exactly this order.
   */
  public ActivityLoginBinding(Object paramObject, View paramView, int paramInt, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, MaterialButton paramMaterialButton3, MaterialButton paramMaterialButton4, View paramView2, AppCompatEditText paramAppCompatEditText1, AppCompatEditText paramAppCompatEditText2, AppCompatEditText paramAppCompatEditText3, AppCompatImageView paramAppCompatImageView, ConstraintLayout paramConstraintLayout, ViewStubProxy paramViewStubProxy, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    super(paramObject, paramView, paramInt);
    btnFacebook = paramMaterialButton1;
    btnInvite = paramMaterialButton2;
    btnLogin = paramMaterialButton3;
    btnRegister = paramMaterialButton4;
    divider = paramView2;
    inputId = paramAppCompatEditText1;
    inputPw = paramAppCompatEditText2;
    inputPwCheck = paramAppCompatEditText3;
    rootLayout = paramConstraintLayout;
    stubLoading = paramViewStubProxy;
    terms = paramAppCompatTextView1;
  }
}
