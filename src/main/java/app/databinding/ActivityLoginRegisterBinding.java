/*
 * Abstract base binding for the login and register layout. Its constructor takes the whole set of
 * mapped views in a fixed order but keeps only the divider, the root ConstraintLayout and the
 * loading stub proxy as fields. The binding component, root view and local field count are passed
 * up to ViewDataBinding.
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

public abstract class ActivityLoginRegisterBinding
  extends ViewDataBinding
{
  public final View divider;
  public final ConstraintLayout rootLayout;
  public final ViewStubProxy stubLoading;
  
  /**
   * Takes the same argument order as ActivityNewRegisterBindingImpl, so both Impl classes cast their slots
   * into one shape.
   */
  public ActivityLoginRegisterBinding(Object paramObject, View paramView, int paramInt, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, MaterialButton paramMaterialButton3, MaterialButton paramMaterialButton4, View paramView2, AppCompatEditText paramAppCompatEditText1, AppCompatEditText paramAppCompatEditText2, AppCompatEditText paramAppCompatEditText3, AppCompatImageView paramAppCompatImageView, ConstraintLayout paramConstraintLayout, ViewStubProxy paramViewStubProxy, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    // The third argument is the number of observed local fields; ActivityLoginRegisterBindingImpl
    // passes 0, so nothing is observed.
    super(paramObject, paramView, paramInt);
    divider = paramView2;
    rootLayout = paramConstraintLayout;
    stubLoading = paramViewStubProxy;
  }
}
