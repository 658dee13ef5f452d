/*
 * Concrete binding for the search screen layout, which has no variables or binding expressions.
 * The id table fills slots 1 to 3 with the toolbar, search view and recycler, which are passed to
 * the base in reverse order, and slot 0 holds the root. The constructor tags the root with this
 * binding and calls invalidateAll. executeBindings only clears the dirty flag, so after one pass
 * hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmerex.koreamapv2.R;

import androidx.databinding.DataBindingComponent;

public class ActivitySelectRegionBindingImpl extends ActivitySelectRegionBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.search_view, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  public final ConstraintLayout mRoot;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public ActivitySelectRegionBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    // Four slots: the root plus the three views mapped by id.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private ActivitySelectRegionBindingImpl(final DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SearchView) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No observable fields are tracked, so a field change never triggers a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returning false tells callers that no variable id is accepted.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
