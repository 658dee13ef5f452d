/*
 * Binds the main layout: it finds the views once by their ids, passes them to ActivityMainBinding
 * and runs a minimal rebind cycle. A static table maps each view id to a slot in the array that
 * mapBindings returns; the private constructor casts each slot to its view type and wraps the stub
 * in a ViewStubProxy. dirtyFlags records pending work and is only touched while synchronized on
 * the binding. invalidateAll sets it and requests a rebind; executeBindings clears it and forwards
 * to the stub's binding once one exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.selmerex.koreamapv2.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Maps each view id to its index in the bindings array; index 0 is not listed, and the
     * constructor reads that slot as the DrawerLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.txtv_label, 2);
        sViewsWithIds.put(com.igaworks.ssp.R.id.webview, 3);
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.adview, 5);
        sViewsWithIds.put(R.id.stub_loading, 6);
        sViewsWithIds.put(R.id.nav_view, 7);
    }
    public long dirtyFlags;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array, indices 0 to 7,
        // placing views found by id at the index given in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.gms.ads.AdView) bindings[5],
                (DrawerLayout) bindings[0],
                (FloatingActionButton) bindings[4],
                (NavigationView) bindings[7],
                new ViewStubProxy((ViewStub) bindings[6]),
                (Toolbar) bindings[1],
                (AppCompatTextView) bindings[2],
                (WebView) bindings[3]);
        // -1 sets every bit, so the binding reports pending work until the first executeBindings
        // clears it.
        this.dirtyFlags = -1;

        this.drawerLayout.setTag(null);
        this.loadingStub.setContainingBinding(this);

        // Stores this binding on the root under R.id.dataBinding, so the binding can be found
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending in hasPendingBindings; requestRebind then
            // schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the stub's inflated binding is not
            // consulted.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With a local field count of 0 no observable fields are watched, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so an invalidateAll that
            // arrives during the work sets them again.
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated; until then there is nothing to
        // forward.
        if (loadingStub.getBinding() != null) {
            executeBindingsOn(loadingStub.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that this layout accepts no variable id.
        return false;
    }
}
