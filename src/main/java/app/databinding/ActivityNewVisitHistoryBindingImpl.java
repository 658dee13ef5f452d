/*
 * Concrete binding for a visit list screen. mapBindings builds a three-slot array with the toolbar
 * in slot 1 and the recycler in slot 2, and both are handed to ActivityNewVisitHistoryBinding. The
 * root ConstraintLayout in slot 0 is kept as mboundView0, and the root view is tagged with this
 * binding. Only mDirtyFlags changes afterwards, marking whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

public class ActivityNewVisitHistoryBindingImpl
  extends ActivityNewVisitHistoryBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }
  
  public ActivityNewVisitHistoryBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 3, null, sViewsWithIds));
  }
  
  // Takes the views mapped from the layout, indexed as in sViewsWithIds
  private ActivityNewVisitHistoryBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    // The parent takes the recycler before the toolbar, so slot 2 is passed ahead of slot 1.
    super(paramBindingComponent, paramView, 0, (RecyclerView)bindings[2], (MaterialToolbar)bindings[1]);
    mboundView0 = (ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Turns the initial -1 into 1 and requests a rebind, so a binding pass is scheduled.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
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
      // Any nonzero value counts as pending, including the initial -1.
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
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
