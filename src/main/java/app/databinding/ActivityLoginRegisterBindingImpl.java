/*
 * Binds the login and register layout's views with no data expressions. A static map assigns each
 * view id a slot, mapBindings fills those slots from the root, and the private constructor casts
 * them into the base-class constructor. Rebinding only clears the dirty flags and then runs any
 * pending bindings of the loading stub's inflated binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityLoginRegisterBindingImpl
  extends ActivityLoginRegisterBinding
{
  /**
   * Slots 1 to 12 of the 13-slot array, slot 0 being the root; a slot change here needs the same
   * change in the casts below.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 marks everything dirty until invalidateAll in the constructor replaces it with 1; non-zero
   * means a rebind is pending.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(com.mobon.sdk.R.id.title, 2);
    sViewsWithIds.put(R.id.input_id, 3);
    sViewsWithIds.put(R.id.input_pw, 4);
    // Here input_pw_check takes slot 5 and the buttons take 6 to 9. This differs from
    // ActivityLoginBindingImpl, so the casts below must follow this map.
    sViewsWithIds.put(R.id.input_pw_check, 5);
    sViewsWithIds.put(R.id.btn_register, 6);
    sViewsWithIds.put(R.id.btn_invite, 7);
    sViewsWithIds.put(R.id.btn_login, 8);
    sViewsWithIds.put(R.id.btn_facebook, 9);
    sViewsWithIds.put(R.id.terms, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.stub_loading, 12);
  }
  
  public ActivityLoginRegisterBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    // 13 covers the root plus the twelve mapped ids, and null means no included layouts.
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 13, null, sViewsWithIds));
  }
  
  // Takes the views mapped from the layout, indexed as in sViewsWithIds
  private ActivityLoginRegisterBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    // Casts follow the map above; for example btn_facebook is mapped to 9, so bindings[9] is the
    // first button argument.
    super(paramBindingComponent, paramView, 0, (MaterialButton)bindings[9], (MaterialButton)bindings[7], (MaterialButton)bindings[8], (MaterialButton)bindings[6], (View)bindings[11], (AppCompatEditText)bindings[3], (AppCompatEditText)bindings[4], (AppCompatEditText)bindings[5], (AppCompatImageView)bindings[1], (ConstraintLayout)bindings[0], new ViewStubProxy((ViewStub)bindings[12]), (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[2]);
    rootLayout.setTag(null);
    // Gives the proxy this binding so the stub's binding is created when it inflates and can be
    // reached through getBinding.
    stubLoading.setContainingBinding(this);
    // Stores this binding on the root view under the data-binding key.
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
    // Stays null until the stub inflates, in which case only the flags are cleared.
    ViewDataBinding stubBinding = stubLoading.getBinding();
    if (stubBinding != null) {
      stubBinding.executePendingBindings();
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // With a local field count of 0 there is no observed field, so this always reports no change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
