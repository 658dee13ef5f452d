/*
 * Binds a history image row that has no variables. The image view is mapped to slot 1 by id
 * through sViewsWithIds, and the root sits in slot 0. executeBindings does nothing but clear
 * mDirtyFlags, so hasPendingBindings becomes false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mobon.sdk.R;

import androidx.databinding.DataBindingComponent;

public class VhHistoryImageBindingImpl extends VhHistoryImageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // This id comes from the imported R class, while the root's dataBinding tag uses the app's own
    // R; the layout's image id must equal this one for mapBindings to fill slot 1.
    sViewsWithIds.put(R.id.image, 1);
  }

  public final ConstraintLayout mRoot;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public VhHistoryImageBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
  }

  private VhHistoryImageBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    root.setTag(com.selmerex.koreamapv2.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 1 over the initial -1, so a bind stays pending until executeBindings runs.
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No views are written; the only work is clearing the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
