/*
 * Binds the history list layout, which declares no variables and no observed fields. The
 * constructor maps nine slots and passes the ad view, banner card, the banner's buttons and
 * message, the write button, root, recycler and toolbar to ActivityHistoryListBinding. Its dirty
 * flag only records that a pass is owed, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.R;

public class ActivityHistoryListBindingImpl extends ActivityHistoryListBinding {
  public static final SparseIntArray VIEW_IDS =
      new SparseIntArray();

  static {
    // Slot numbers must match the casts in the constructor. For example, btn_banner_action at 7
    // arrives as bindings[7], cast to AppCompatButton.
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.recycler, 2);
    VIEW_IDS.put(R.id.btn_write_history, 3);
    VIEW_IDS.put(R.id.banner_message, 4);
    // This id comes from the library's R class rather than the app's; slot 5 becomes the banner's
    // AppCompatTextView.
    VIEW_IDS.put(com.mobon.sdk.R.id.message, 5);
    VIEW_IDS.put(R.id.btn_banner_cancel, 6);
    VIEW_IDS.put(R.id.btn_banner_action, 7);
    VIEW_IDS.put(R.id.adview, 8);
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows the flags to 1.
   */
  public long dirtyFlags = -1L;

  public ActivityHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots hold the root plus the eight ids in VIEW_IDS; null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  // Views mapped once from the layout, indexed as in VIEW_IDS
  private ActivityHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the ActivityHistoryListBinding constructor. The root layout goes up as slot 0
    // and is read back as rootLayout.
    super(bindingComponent, root, 0, (AdView) bindings[8], (MaterialCardView) bindings[4], (AppCompatButton) bindings[7], (AppCompatButton) bindings[6], (MaterialButton) bindings[3], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (Toolbar) bindings[1]);
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; any nonzero value keeps hasPendingBindings true.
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
    // No observable fields are registered, so nothing can report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so a pass only marks the binding clean.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
