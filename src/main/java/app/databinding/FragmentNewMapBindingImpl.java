/*
 * Maps the purchase layout's views into a six-slot array, casts them into the base class, and
 * keeps the root ConstraintLayout. With no variables, the dirty flag only marks a pending pass:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reports whether the flag is non-zero. All flag access is under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the purchase screen: toolbar, web view, message area and button. No variables are bound.
 */
public class FragmentNewMapBindingImpl extends FragmentNewMapBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.toolbar, 1);
        // The web view id comes from the com.igaworks.ssp R class rather than the app's own R.
        sViewIds.put(com.igaworks.ssp.R.id.webview, 2);
        sViewIds.put(R.id.ll_purchase_message, 3);
        sViewIds.put(R.id.btn_purchase, 4);
        sViewIds.put(R.id.space, 5);
    }

    public FragmentNewMapBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is one more than the highest slot (5). The private constructor reads bindings[0]
        // through bindings[5].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewIds));
    }

    private FragmentNewMapBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The web view in slot 2 is passed last, following the base constructor's parameter order
        // rather than sViewIds order.
        super(bindingComponent, view, 0, (MaterialButton) bindings[4], (LinearLayout) bindings[3], (MaterialToolbar) bindings[1], (View) bindings[0], (View) bindings[5], (WebView) bindings[2]);
        // -1 sets every bit, and the invalidateAll call below narrows it to 1.
        this.mDirtyFlags = -1L;
        // rootLayout and the base class's container field refer to the same slot 0 view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root under R.id.dataBinding lets the library look up this binding from the
        // view.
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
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
        return false;
    }
}
