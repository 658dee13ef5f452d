package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

/**
 * Toolbar, recycler and a loading stub, with no bound expressions.
 */
public class ActivityHistoryDetailBindingImpl extends ActivityHistoryDetailBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.stub_loading, 3);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // State
  public long mDirtyFlags = -1L;
  public ActivityHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus the three mapped IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is a ViewStub, so it is wrapped instead of cast to the field type.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // the stub keeps a reference to the binding that contains it
    this.stubLoading.setContainingBinding(this);
    root.setTag(R.id.dataBinding, this);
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
      // Only one flag exists, so 0x1 marks everything.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No observed fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Clears the dirty flags and runs the binding of the inflated stub, if any.
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // When this is null, the pass only clears the flags.
    ViewDataBinding stubBinding = this.stubLoading.getBinding();
    if (stubBinding != null) {
      stubBinding.executePendingBindings();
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
