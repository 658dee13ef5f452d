/*
 * Concrete binding for the fill-colour screen. VIEW_IDS assigns the toolbar, scroll view, done
 * button and loading view to slots 1 to 4. The private constructor casts those slots and passes
 * them into the abstract parent's constructor. The dirtyFlags field records only whether a rebind
 * is pending; no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;

public class ActivityNewRegionFillColorBindingImpl extends ActivityNewRegionFillColorBinding {
  public static final SparseIntArray VIEW_IDS =
      new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(com.mobon.sdk.R.id.scrollView, 2);
    // The view with id btn_done, in slot 3, is the one stored in the btnUpdate field.
    VIEW_IDS.put(R.id.btn_done, 3);
    VIEW_IDS.put(R.id.loading, 4);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public ActivityNewRegionFillColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 5 covers root slot 0 plus the four mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  // Views mapped once from the layout, indexed as in VIEW_IDS
  private ActivityNewRegionFillColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4], the loading view, is passed as the spinner. The layout's loading view must
    // therefore be a SpinKitView, or the cast fails.
    super(bindingComponent, root, 0, (MaterialButton) bindings[3], (SpinKitView) bindings[4], (ScrollView) bindings[2], (MaterialToolbar) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Overwrites the initial -1 in dirtyFlags with 1 and requests a rebind.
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
      // The pass only clears the pending flag. Afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
