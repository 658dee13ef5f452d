/*
 * Binding for a layout whose only tracked view is a root ConstraintLayout and which has no
 * variables or expressions. The constructor maps one slot, tags the root with this binding and
 * calls invalidateAll, which sets the dirty flag and asks for a rebind. executeBindings then just
 * clears the flag, so hasPendingBindings returns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

public class ActivityNewVisitedRegionListBindingImpl extends ActivityNewVisitedRegionListBinding {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ActivityNewVisitedRegionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty; invalidateAll, called just below, narrows this to the single flag 1.
        this.dirtyFlags = -1;

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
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
        return false;
    }
}
