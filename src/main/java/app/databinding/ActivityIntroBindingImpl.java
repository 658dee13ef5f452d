/*
 * Binds the intro layout, whose only mapped view is the MotionLayout root. There are no variables
 * or observed fields, so the dirty flag only records that a pass is owed, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

public class ActivityIntroBindingImpl
  extends ActivityIntroBinding
{
  public long mDirtyFlags = -1L;
  public final MotionLayout mboundView0;
  
  public ActivityIntroBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    // One slot holds the root; the two nulls mean no included layouts and no extra view ids.
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 1, null, null));
  }
  
  // Takes the views mapped from the layout; index 0 is the root
  private ActivityIntroBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    super(paramBindingComponent, paramView, 0);
    mboundView0 = (MotionLayout)bindings[0];
    // Clears the root's tag once mapBindings has placed it in slot 0.
    mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flag is the whole pass, because the root has nothing bound to it.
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
      // Bit 0 is the only flag; any nonzero value keeps hasPendingBindings true.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are registered, so nothing can report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
