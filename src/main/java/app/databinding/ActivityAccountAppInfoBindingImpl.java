/*
 * Binds the account info layout, which declares no variables. The constructor maps the layout's
 * views into a six-slot array, hands them to the parent and marks the binding dirty. Each later
 * pass clears the single dirty flag and forwards to the loading stub's binding once that stub has
 * inflated. Every read and write of dirtyFlags takes the instance lock, so setting and clearing
 * the flag never interleave.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

public class ActivityAccountAppInfoBindingImpl extends ActivityAccountAppInfoBinding {
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 reserved for the root. For
     * example, txtv_logout goes to slot 3, which the constructor passes on as logoutText.
     */
    public static final SparseIntArray viewIdMap;

    public ActivityAccountAppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots hold the root plus the five ids in viewIdMap; null means the layout includes
        // no other bound layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private ActivityAccountAppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, new androidx.databinding.ViewStubProxy((ViewStub) bindings[5]), (Toolbar) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        // Every bit is set here until invalidateAll below narrows the flags to bit 0.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Lets the proxy build a binding for the loading layout when the stub inflates;
        // executeBindings then drives that binding.
        this.stubView.setContainingBinding(this);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. Any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are registered, so no change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding viewDataBinding = this.stubView.getBinding();
        // The stub has no binding until it has been inflated, so this is null before then.
        if (viewDataBinding != null) {
            viewDataBinding.executePendingBindings();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.txtv_terms, 2);
        sparseIntArray.put(R.id.txtv_logout, 3);
        sparseIntArray.put(R.id.txtv_withdrawal, 4);
        sparseIntArray.put(R.id.stub_loading, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
//~ ActivityAccountAppInfoBindingImpl.java
