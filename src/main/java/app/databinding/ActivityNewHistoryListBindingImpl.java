/*
 * Concrete binding that looks up the list screen's toolbar, recycler view and floating button by
 * id and passes them to ActivityNewHistoryListBinding. It binds no data. mDirtyFlags only records
 * whether a rebind is pending; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

public class ActivityNewHistoryListBindingImpl extends ActivityNewHistoryListBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    /**
     * Id-to-slot table read by mapBindings. Slots run from 1 to 3 with the root in slot 0, which
     * is why the array size passed is 4.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(com.igaworks.ssp.R.id.recycler_view, 2);
        sViewIds.put(R.id.fab, 3);
    }

    public ActivityNewHistoryListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewIds));
    }

    private ActivityNewHistoryListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order: bindings[3] is the fab but is passed first, to
        // match the superclass constructor.
        super(bindingComponent, view, 0, (ExtendedFloatingActionButton) bindings[3], (RecyclerView) bindings[2], (MaterialToolbar) bindings[1]);
        // Starts with all bits set, and invalidateAll below narrows it to the single flag 1.
        // Either way, hasPendingBindings reports true until the first executeBindings.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be found from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind asks the library to schedule a binding pass. That pass calls
        // executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind.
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
        // Returns false for every variable id, so no variable can be set on this binding.
        return false;
    }
}
