/*
 * Implements the region bottom sheet binding with no bound variables or data. The constructor maps
 * seven slots from the inflated tree, casts slots 1 to 6 to the views the parent expects and keeps
 * slot 0 as the root layout. The dirty flag only tracks a pending rebind, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mobon.sdk.R;
import androidx.databinding.DataBindingComponent;

public class BottomFragmentRegionBindingImpl
  extends BottomFragmentRegionBinding
{
  /**
   * Maps ids to slots 1 to 6; slot 0 is the root, so mapBindings needs seven slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.selmerex.koreamapv2.R.id.delete, 2);
    sViewsWithIds.put(com.selmerex.koreamapv2.R.id.divider, 3);
    sViewsWithIds.put(com.selmerex.koreamapv2.R.id.btn_fill_color, 4);
    sViewsWithIds.put(com.selmerex.koreamapv2.R.id.txtv_fill_color, 5);
    sViewsWithIds.put(com.selmerex.koreamapv2.R.id.btn_show_history_list, 6);
  }
  
  public BottomFragmentRegionBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 7, null, sViewsWithIds));
  }
  
  // Takes the views mapped from the layout, indexed as in sViewsWithIds
  private BottomFragmentRegionBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    // Slots 4 and 6 are the two linear-layout rows, 2 the image button, 3 the divider, and 1 and 5
    // the text views; the argument order follows the parent constructor.
    super(paramBindingComponent, paramView, 0, (LinearLayout)bindings[4], (LinearLayout)bindings[6], (AppCompatImageButton)bindings[2], (View)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[5]);
    mboundView0 = (ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be retrieved from the view later.
    paramView.setTag(com.selmerex.koreamapv2.R.id.dataBinding, this);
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
      // Any nonzero value, including the -1 set at declaration, counts as pending.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
