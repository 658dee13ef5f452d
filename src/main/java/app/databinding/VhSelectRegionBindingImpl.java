/*
 * Concrete binding for the region selection item. It maps a root RelativeLayout, a text view and
 * an image view, tags the root with itself and keeps a dirty mask. invalidateAll sets bit 2 and
 * executeBindings only resets the mask. setSelectedRegion stores nothing and marks no bit, so the
 * region never reaches the views through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mobon.sdk.R;

import app.history.model.SelectRegion;
import androidx.databinding.DataBindingComponent;

public class VhSelectRegionBindingImpl extends VhSelectRegionBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids come from the R class imported at the top, while the binding tag below uses the
    // app's own R. Slot 0 is the root, giving 3 slots.
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(R.id.image, 2);
  }

  public final RelativeLayout mRoot;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public VhSelectRegionBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
  }

  private VhSelectRegionBindingImpl(final DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed as the image view and slot 1 as the text view, matching the id table.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    root.setTag(com.selmerex.koreamapv2.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the only bit any method in this class sets.
        mDirtyFlags = 2;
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
  public void setSelectedRegion(@Nullable SelectRegion selectedRegion) {
  }

  @Override
  public void executeBindings() {
    // No expressions are applied; clearing makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
