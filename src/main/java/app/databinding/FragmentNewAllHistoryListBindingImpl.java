/*
 * Looks up the all-history layout's views into a six-slot array, passes them to the base class,
 * and connects the button to the view model's empty-action handler. The constructor tags the root
 * and calls invalidateAll, which sets bit 2 and requests a rebind. The following executeBindings
 * then sets the button's click listener. setViewModel stores the model and sets bit 1 without
 * touching the listener. Each flag read or write happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel;

import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the all-history fragment. Only the button has a bound expression: its click
 * listener.
 */
public class FragmentNewAllHistoryListBindingImpl extends FragmentNewAllHistoryListBinding implements ItemClickListener.ItemClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These views have no bound expression and are found by id into slots 2 to 5.
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.recycler, 3);
        VIEWS_WITH_IDS.put(R.id.cl_empty, 4);
        VIEWS_WITH_IDS.put(R.id.tv_message, 5);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener callback;
    /**
     * Dirty bits: 1 = viewModel, 2 = full rebind. The constructor replaces -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentNewAllHistoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5, all of which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private FragmentNewAllHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view from slot 4 becomes the base class's layout field. The toolbar and the slot 5
        // text view are passed, but the base class keeps neither.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[3],
                (MaterialToolbar) bindings[2],
                (AppCompatTextView) bindings[5]
        );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once with this binding as the callback and source id 1. onItemClick does not check
        // the id.
        this.callback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a bit set by another
            // thread during this pass for the next one.
            this.mDirtyFlags = 0L;
        }
        // The listener is attached only on a full rebind. It reads viewModel at click time, so
        // setViewModel needs no rebinding of it.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(this.callback);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(NewAllHistoryListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 by itself leaves the listener alone: with flags 1, the test 1 & 2 in
            // executeBindings is 0.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        NewAllHistoryListViewModel viewModel2 = this.viewModel;
        // A click before a view model is set is ignored.
        if (viewModel2 == null) {
            return;
        }
        viewModel2.onClickEmptyActionButton();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id without storing anything. setViewModel is the method that
        // stores the view model.
        return false;
    }
}
