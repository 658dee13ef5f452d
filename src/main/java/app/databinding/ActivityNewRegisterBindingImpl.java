/*
 * Concrete binding for a registration screen. VIEW_IDS places the toolbar, the email input, the
 * password and confirmation inputs with their edit fields, and the register button in slots 1 to
 * 7. The private constructor casts those slots and passes them to ActivityNewRegisterBinding's
 * constructor. Afterwards only a pending-rebind flag is kept, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;

public class ActivityNewRegisterBindingImpl extends ActivityNewRegisterBinding {
  /**
   * Each input layout and its edit text get adjacent slots: input_password 3 with edit_password 4,
   * and input_password_confirm 5 with edit_password_confirm 6.
   */
  public static final SparseIntArray VIEW_IDS =
      new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.input_email, 2);
    VIEW_IDS.put(R.id.input_password, 3);
    VIEW_IDS.put(R.id.edit_password, 4);
    VIEW_IDS.put(R.id.input_password_confirm, 5);
    VIEW_IDS.put(R.id.edit_password_confirm, 6);
    VIEW_IDS.put(R.id.btn_register, 7);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public ActivityNewRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: slot 0 for the root plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // Views mapped once from the layout, indexed as in VIEW_IDS
  private ActivityNewRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the ActivityNewRegisterBinding constructor, not slot order. Swapping
    // same-typed slots, such as edit fields 4 and 6, would still compile but bind the wrong views.
    super(bindingComponent, root, 0, (MaterialButton) bindings[7], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6], (TextInputLayout) bindings[2], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (MaterialToolbar) bindings[1]);
    // The root in slot 0 must be a ConstraintLayout, or the cast fails.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view under R.id.dataBinding, so it can be looked up from
    // the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with the single flag 1, which keeps hasPendingBindings true
        // until executeBindings runs.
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
    // No observable field is registered, so this returns false and no rebind is needed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }
}
