/*
 * Binds a region screen of seventeen MaterialButton views and a root ConstraintLayout with no
 * variables, so its only state is a dirty flag. mapBindings fills an 18-slot array once. The
 * private constructor passes the buttons to the superclass in its parameter order and tags the
 * root with this binding. invalidateAll schedules a rebind; executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

public class FragmentNewRegionFillColorMainBindingImpl extends FragmentNewRegionFillColorMainBinding {

  /**
   * Gives each button id a slot from 1 to 17; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_seoul, 1);
    sViewsWithIds.put(R.id.btn_busan, 2);
    sViewsWithIds.put(R.id.btn_daegu, 3);
    sViewsWithIds.put(R.id.btn_incheon, 4);
    sViewsWithIds.put(R.id.btn_gwangju, 5);
    sViewsWithIds.put(R.id.btn_daejeon, 6);
    sViewsWithIds.put(R.id.btn_ulsan, 7);
    sViewsWithIds.put(R.id.btn_sejong, 8);
    sViewsWithIds.put(R.id.btn_gyeonggido, 9);
    sViewsWithIds.put(R.id.btn_gangwondo, 10);
    sViewsWithIds.put(R.id.btn_chungcheongbukdo, 11);
    sViewsWithIds.put(R.id.btn_chungcheongnamdo, 12);
    sViewsWithIds.put(R.id.btn_jeollabukdo, 13);
    sViewsWithIds.put(R.id.btnjeollanamdo, 14);
    sViewsWithIds.put(R.id.btn_gyeonsangbukdo, 15);
    sViewsWithIds.put(R.id.btn_gyeongsangnamdo, 16);
    sViewsWithIds.put(R.id.btn_jejudo, 17);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // State
  public long mDirtyFlags = -1L;
  public FragmentNewRegionFillColorMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 18 is the slot count: the root plus seventeen buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  private FragmentNewRegionFillColorMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slot 2, btn_busan, comes
    // first and slot 14, btnjeollanamdo, comes last. Swapping two lines would bind a button to
    // another field with no type error, since all are MaterialButton.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[16]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[17]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root once it has been found.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view.
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 start value of mDirtyFlags with 1 and schedules the first rebind.
    invalidateAll();
  }

  // Whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as the writers below, so a concurrent invalidateAll is seen.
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
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; the flag is already set when the rebind is scheduled.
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
    // No variables exist, so every id is rejected.
    return false;
  }
}
