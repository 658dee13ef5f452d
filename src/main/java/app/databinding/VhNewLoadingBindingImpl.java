/*
 * Concrete loading item binding whose only mapped view is the root. It tags the root with itself
 * and runs a dirty-mask cycle in which invalidateAll marks a pass and executeBindings just clears
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a ConstraintLayout root with no expressions. One bit, 0x1,
 * drives the first pass.
 */
public class VhNewLoadingBindingImpl
  extends VhNewLoadingBinding
{
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  
  public VhNewLoadingBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    // One slot, index 0, and no id table, since no other view needs a reference.
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 1, null, null));
  }
  
  // Takes the views mapped from the layout; index 0 is the root
  private VhNewLoadingBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    super(paramBindingComponent, paramView, 0);
    mboundView0 = (ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Clearing is the whole pass; afterwards hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0L;
      return;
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
    // Returning false means a change to an observed field never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
