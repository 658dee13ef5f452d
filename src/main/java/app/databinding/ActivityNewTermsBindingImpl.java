/*
 * Concrete binding that maps the toolbar to slot 1 and a WebView to slot 2, passes both to
 * ActivityNewTermsBinding, and tags the root with this binding. It binds no data. mDirtyFlags is
 * its only state, set to 1 by invalidateAll and reset to 0 by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.R;

public class ActivityNewTermsBindingImpl extends ActivityNewTermsBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // Slot 2 is filled only if the layout's WebView carries this id from com.igaworks.ssp.R.
        // Otherwise bindings[2] stays null, and so does mWebView.
        sViewsWithIds.put(com.igaworks.ssp.R.id.webview, 2);
    }

    public ActivityNewTermsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Array size 3: the root in slot 0, the toolbar in slot 1 and the WebView in slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityNewTermsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialToolbar) bindings[1], (WebView) bindings[2]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The comparison runs while the lock is held, so the read of the long field cannot see
            // a half-written value.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Requested after the lock is released. The library later runs executeBindings, which
        // zeroes the flag.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
