/*
 * Concrete binding for the main screen. It maps the bottom navigation, the update layout and the
 * loading spinner into slots 1 to 3 and hands them to ActivityNewMainBinding. Construction tags
 * the root with this binding and calls invalidateAll, which sets the single dirty bit and requests
 * a rebind. executeBindings later clears the bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

public class ActivityNewMainBindingImpl extends ActivityNewMainBinding {

  /**
   * Keys are view ids and values are array slots. The largest slot, 3, plus root slot 0 gives the
   * array size of 4 used below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_nav, 1);
    sViewsWithIds.put(R.id.cl_update, 2);
    sViewsWithIds.put(R.id.loading, 3);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // State
  public long mDirtyFlags = -1L;
  public ActivityNewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityNewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.github.ybq.android.spinkit.SpinKitView) bindings[3]
        );
    // Slot 0 is expected to be the layout's ConstraintLayout root; any other type fails this cast.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, so every field above is set before a rebind is requested.
    invalidateAll();
  }

  // Whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks every binding dirty.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writing 1 is enough because only flag 0x1 exists, as the flag mapping below records.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No observed fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Nothing is bound; only the dirty flags are cleared.
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
