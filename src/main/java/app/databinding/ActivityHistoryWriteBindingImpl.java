/*
 * Binds the history write layout, which has no variables. The constructor maps nine slots and
 * wraps the loading stub in a ViewStubProxy. It passes that proxy up to
 * ActivityHistoryWriteBinding along with the ad view, add-picture button, visit-date layout and
 * text, recycler, title and toolbar. A single dirty flag, read and written under the instance
 * lock, marks when executeBindings must run, and that pass only forwards to the stub's binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;

public class ActivityHistoryWriteBindingImpl extends ActivityHistoryWriteBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootLayout;

    static {
        // Slot numbers must match the casts in the constructor. The title id at 2 comes from the
        // library's R class and arrives as an AppCompatTextView, while the stub at 7 is wrapped in
        // a proxy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.mobon.sdk.R.id.title, 2);
        sViewsWithIds.put(R.id.layout_visit_date, 3);
        sViewsWithIds.put(R.id.visit_date, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.btn_add_picture, 6);
        sViewsWithIds.put(R.id.stub_loading, 7);
        sViewsWithIds.put(R.id.adview, 8);
    }

    public ActivityHistoryWriteBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots hold the root plus the eight ids above; null means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ActivityHistoryWriteBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The proxy wraps bindings[7] and reaches the parent as contentLayout, the field that the
        // constructor and executeBindings use afterwards.
        super(bindingComponent, view, 0, (AdView) bindings[8], (MaterialButton) bindings[6], (ConstraintLayout) bindings[3], (RecyclerView) bindings[5], new ViewStubProxy((ViewStub) bindings[7]), (AppCompatTextView) bindings[2], (Toolbar) bindings[1], (AppCompatTextView) bindings[4]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has placed it in slot 0.
        this.mRootLayout.setTag((Object) null);
        // Lets the proxy build a binding for the loading layout when the stub inflates.
        this.contentLayout.setContainingBinding(this);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost
            // half-written.
            this.mDirtyFlags = 0L;
        }

        // The loading layout has a binding only once its stub has been inflated
        ViewDataBinding childBinding = this.contentLayout.getBinding();
        if (childBinding != null) {
            childBinding.executePendingBindings();
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means invalidateAll has run since the last pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; it narrows the initial all-ones value.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
