/*
 * Binds a dashboard layout with no variables: it maps a toolbar, four DashBoardCardView cards, a
 * FrameLayout and the root ConstraintLayout, then tracks only a dirty flag. The public constructor
 * finds the views once through mapBindings. The private one hands them to the superclass, tags the
 * root with this binding and calls invalidateAll, whose scheduled executeBindings just clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.custom.DashBoardCardView;

import androidx.databinding.DataBindingComponent;

public class FragmentNewDashboardBindingImpl extends FragmentNewDashboardBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
   * start at 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.card_visit_region_count, 2);
    sViewsWithIds.put(R.id.card_many_visit_sido, 3);
    sViewsWithIds.put(R.id.fl_ad, 4);
    sViewsWithIds.put(R.id.card_posted_history_count, 5);
    sViewsWithIds.put(R.id.card_only_fill_color_region, 6);
  }

  public final ConstraintLayout mRoot;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public FragmentNewDashboardBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    // 7 is the array size: the root plus the six ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
  }

  private FragmentNewDashboardBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order; slot 3,
    // card_many_visit_sido, is passed first.
    super(bindingComponent, root, 0
        , (DashBoardCardView) bindings[3]
        , (DashBoardCardView) bindings[6]
        , (DashBoardCardView) bindings[5]
        , (DashBoardCardView) bindings[2]
        , (FrameLayout) bindings[4]
        , (MaterialToolbar) bindings[1]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    // Lets the binding be found again from the root view.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
