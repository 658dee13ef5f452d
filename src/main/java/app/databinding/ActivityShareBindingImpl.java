/*
 * Binds the share screen layout by looking up six view ids through a static slot table and handing
 * the found views to the base class by position. The public constructor asks mapBindings for the
 * slots, and the private one casts them, tags the view with this binding and calls invalidateAll.
 * That call sets dirtyFlags to 1 and requests a rebind, and hasPendingBindings stays true until
 * executeBindings resets the flags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;

/**
 * No bound expressions, so executeBindings only clears flags and onFieldChange always returns
 * false.
 */
public class ActivityShareBindingImpl extends ActivityShareBinding {
    /**
     * Holds -1 during construction, 1 after invalidateAll and 0 after executeBindings. Any nonzero
     * value counts as pending.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Filled in the static block below, which runs at class initialization, so it is complete
     * before any constructor passes it to mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    public ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 is the root, and 1 to 6 come from viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[5] (btn_add_share_user_id) is passed first and not kept. bindings[3]
        // (btn_send_app_download_link) becomes sendButton.
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[3], (TextInputLayout) bindings[4], (RecyclerView) bindings[6], (Toolbar) bindings[1], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Overwrites the -1L set above with 1L and schedules a rebind, so hasPendingBindings
        // returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock that invalidateAll and executeBindings use keeps this
            // check consistent when those run on another thread.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only slots 1 and 3 end up in fields of the base class. Slots 2, 4, 5 and 6 reach its
        // constructor but are not kept.
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.txtv_info_message, 2);
        sparseIntArray.put(R.id.btn_send_app_download_link, 3);
        sparseIntArray.put(R.id.layout_input_user_id, 4);
        sparseIntArray.put(R.id.btn_add_share_user_id, 5);
        sparseIntArray.put(R.id.recycler, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
//~ ActivityShareBindingImpl.java
