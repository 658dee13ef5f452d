/*
 * Implements the nickname bottom sheet binding with no variables. The constructor maps a
 * three-slot array (root at 0, input layout at 1, submit button at 2), passes the two child views
 * to the parent and registers itself on the root. The dirty flag only records a pending rebind,
 * which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;

public class BottomFragmentNicknameBindingImpl extends BottomFragmentNicknameBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_nickname, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
    }

    public BottomFragmentNicknameBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private BottomFragmentNicknameBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 comes before slot 1 because the parent takes the button first and the input
        // layout second.
        super(bindingComponent, view, 0, (MaterialButton) bindings[2], (TextInputLayout) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; requestRebind schedules executeBindings, which clears it
            // again.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
