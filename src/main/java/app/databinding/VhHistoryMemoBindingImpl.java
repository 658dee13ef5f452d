/*
 * Binds a layout of two text input layouts and their edit fields, one pair for a title and one for
 * a memo, and declares no variables. Its only work is finding views and tracking a dirty-flag
 * state. The constructor maps the view tree into a five-slot array, hands the input views to the
 * parent, clears the root's tag, registers itself on the root and marks itself dirty.
 * executeBindings only clears the flags, because no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.selmerex.koreamapv2.R;

public class VhHistoryMemoBindingImpl extends VhHistoryMemoBinding  {

    /**
     * Maps layout view ids to their slot in the bindings array. Slot 0 is the root, so these four
     * ids fill slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_input_layout, 1);
        sViewsWithIds.put(R.id.input_title, 2);
        sViewsWithIds.put(R.id.memo_input_layout, 3);
        sViewsWithIds.put(R.id.input_memo, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VhHistoryMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VhHistoryMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in the order 4, 2, 3, 1. Per the id map that is input_memo,
        // input_title, memo_input_layout, then title_input_layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
