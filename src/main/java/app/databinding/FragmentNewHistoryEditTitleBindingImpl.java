/*
 * Binds a title-entry layout with no variables, tracking only a dirty flag. The public constructor
 * maps six slots: the root plus five id'd views. The private one passes them to the superclass,
 * tags the root with this binding and calls invalidateAll, whose scheduled executeBindings only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

public class FragmentNewHistoryEditTitleBindingImpl extends FragmentNewHistoryEditTitleBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    /**
     * Slot numbers per view id; slot 0 is the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tv_section_title, 1);
        sViewIds.put(R.id.input_select_region, 2);
        sViewIds.put(R.id.input_title, 3);
        sViewIds.put(R.id.et_title, 4);
        sViewIds.put(R.id.btn_next, 5);
    }

    public FragmentNewHistoryEditTitleBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewIds));
    }

    private FragmentNewHistoryEditTitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // By argument position, slot 4 (et_title) becomes memoEditText, slot 3 (input_title)
        // becomes memoInputLayout and slot 2 (input_select_region) becomes titleInputLayout.
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextInputLayout) bindings[2], (MaterialTextView) bindings[1]);
        // Overwritten to 1 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be looked up later from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers in invalidateAll and executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
