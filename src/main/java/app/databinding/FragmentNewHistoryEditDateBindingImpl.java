/*
 * Binds a date-entry layout with no variables, keeping only a dirty flag. The public constructor
 * maps the root and four id'd views once with mapBindings. The private constructor passes them to
 * the superclass, tags the root with this binding and calls invalidateAll, whose scheduled
 * executeBindings clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.selmerex.koreamapv2.R;

import androidx.databinding.DataBindingComponent;

public class FragmentNewHistoryEditDateBindingImpl extends FragmentNewHistoryEditDateBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_section_title, 1);
    sViewsWithIds.put(R.id.input_select_date, 2);
    sViewsWithIds.put(R.id.btn_select_date, 3);
    sViewsWithIds.put(R.id.btn_next, 4);
  }

  public final ConstraintLayout mRoot;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public FragmentNewHistoryEditDateBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    // 5 slots: the root plus the four ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
  }

  private FragmentNewHistoryEditDateBindingImpl(final DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in the superclass's parameter order: slot 4, btn_next, becomes btnNext and slot 3
    // becomes btnSelectDate.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        , (TextInputLayout) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit, replacing the -1 start value.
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
