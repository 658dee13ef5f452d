/*
 * Binds the dashboard card layout to its views. sViewsWithIds tells mapBindings which slot of the
 * bindings array each child view fills. The private constructor casts those slots to their view
 * types for the parent binding, and mDirtyFlags records a pending rebind. The layout has no
 * variables, so binding only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.selmerex.koreamapv2.R;

public class ViewDashboardCardBindingImpl extends ViewDashboardCardBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.igaworks.ssp.R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.progress_bar_before, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDashboardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the bindings array: slot 0 for the root and slots 1 to 4 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewDashboardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selmerex.koreamapv2.renew.ui.custom.HorizontalProgressView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root lets this binding be looked up again from its view.
        root.setTag(R.id.dataBinding, this);
        // Sets flag 0 and asks for a rebind, so executeBindings runs once after construction.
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
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // With no observable variables there is no field to watch.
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
