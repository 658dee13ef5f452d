/*
 * Maps the find-password layout's root and its three views with IDs into binding slots, hands the
 * button, input layout and toolbar to the base class, and tags the root with this binding. The
 * constructor ends with invalidateAll, so a rebind is requested at once. mDirtyFlags is the only
 * state; it is read and written under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the find-password screen. No variables are bound, so a rebind only clears mDirtyFlags.
 */
public class ActivityFindPasswordBindingImpl extends ActivityFindPasswordBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the bindings array, and the casts in the private
        // constructor read slots 1 to 3 by these numbers.
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.input_email, 2);
        sViewIds.put(R.id.btn_submit, 3);
    }

    public ActivityFindPasswordBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 is one more than the highest slot in sViewIds (3). The private constructor reads
        // bindings[0] through bindings[3].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewIds));
    }

    private ActivityFindPasswordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (TextInputLayout) bindings[2], (MaterialToolbar) bindings[1]);
        // Any nonzero value counts as pending. invalidateAll below replaces it with 1L.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears whatever tag the inflated root carried, before the binding itself is stored on it
        // below.
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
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
        // No variable ids are accepted, so false reports every id as unknown.
        return false;
    }
}
