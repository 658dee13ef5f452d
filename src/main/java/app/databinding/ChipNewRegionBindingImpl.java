/*
 * Binds a layout whose root view is a single Chip and which declares no variables or observed
 * fields, so its only state is one dirty flag. The constructor maps the root, tags it with this
 * binding and calls invalidateAll, which schedules a rebind; executeBindings then only clears the
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.selmerex.koreamapv2.R;

public class ChipNewRegionBindingImpl extends ChipNewRegionBinding {

    /**
     * Read and written under the lock on this; any nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    public ChipNewRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (Chip) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1;

        this.chip.setTag(null);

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
