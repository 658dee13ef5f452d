/*
 * Concrete binding for the gallery item. It maps the root and one image view from the inflated
 * layout, tags the root with itself, and keeps a dirty mask. The constructor sets that mask to 1
 * and executeBindings clears it, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;
import com.selmerex.koreamapv2.R;

public class VhNewHistoryGalleryBindingImpl extends VhNewHistoryGalleryBinding {
  /**
   * Slot 1 of the mapped bindings array is the view with id iv_gallery and slot 0 is the root,
   * which is why mapBindings is given a count of 2.
   */
  public static final SparseIntArray VIEW_IDS =
      new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.iv_gallery, 1);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to 1 in the
   * constructor.
   */
  public long dirtyFlags = -1L;

  public VhNewHistoryGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  // Views mapped once from the layout, indexed as in VIEW_IDS
  private VhNewHistoryGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SelectableRoundedImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing the binding under the dataBinding tag lets the root view be mapped back to this
    // instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
    synchronized(this) {
      // With nothing bound, a pass only resets the mask, so hasPendingBindings returns false until
      // invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
