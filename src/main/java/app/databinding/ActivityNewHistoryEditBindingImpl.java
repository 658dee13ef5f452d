/*
 * Concrete binding that maps the layout's views into a five-slot array and passes them to
 * ActivityNewHistoryEditBinding. Nothing is data-bound. A single dirty bit is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, and every field
 * change and variable is rejected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.selmerex.koreamapv2.R;

public class ActivityNewHistoryEditBindingImpl extends ActivityNewHistoryEditBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the highest
     * slot, 4, gives the array size of 5 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cl_dim, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.tv_loading_message, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewHistoryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Example: the view with id R.id.toolbar lands in bindings[1] and becomes the toolbar field. A
     * view missing from the layout leaves its slot null, and the matching field is then null too.
     */
    private ActivityNewHistoryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the R.id.dataBinding key, so the binding can be
        // recovered from the view later.
        root.setTag(R.id.dataBinding, this);
        // The mDirtyFlags initializer (-1) has already run by this point; this call replaces it
        // with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The long flag is read and written only under the instance lock, because Java
                // does not promise atomic access to a plain long field.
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
        // No observable fields are tracked, so a change never asks for a rebind.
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
