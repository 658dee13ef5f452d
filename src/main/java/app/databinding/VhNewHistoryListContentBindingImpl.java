/*
 * Concrete history list item binding that fills the title, date and subtitle texts from a
 * HistoryList and routes card clicks to the view model. Each setter stores its variable, ORs a bit
 * into mDirtyFlags (1 for the view model, 2 for the item) and requests a rebind, while
 * invalidateAll sets bit 4. executeBindings takes and clears the mask under the lock, then applies
 * only the parts whose bits are set. Texts change on bit 2 or 4, and the click listener is
 * attached only on bit 4.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel;
import com.selmerex.koreamapv2.renew.vo.HistoryList;

import app.ui.click.ItemClickListener;

public class VhNewHistoryListContentBindingImpl extends VhNewHistoryListContentBinding implements ItemClickListener.ItemClickCallback {

    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootLayout;

    public final View.OnClickListener mClickListener;

    public VhNewHistoryListContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private VhNewHistoryListContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 4 become the card, date, subtitle and title views; the subtitle comes from
        // slot 4 and the title from slot 3.
        super(bindingComponent, view, 0, (MaterialCardView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.cardView.setTag((Object) null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.dateView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);

        // The listener is created once here and reused; onItemClick does not read the id argument
        // 1 it carries.
        this.mClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Variables are read at click time, so a view model set after the last rebind is still
        // used. A null view model makes the click a no-op, while a null history is passed through.
        NewHistoryListViewModel viewModel = this.historyListViewModel;
        HistoryList history = this.historyList;
        boolean notNullViewModel = viewModel != null;
        if (notNullViewModel) {
            viewModel.onClickHistory(history);
        }

    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a fresh bit for the next pass instead of being lost.
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = null;
        String date = null;
        String memo = null;
        HistoryList history = this.historyList;
        // Mask 6 covers bits 2 and 4. After setHistoryList alone the mask is 2, so 2 & 6 = 2 and
        // the texts refresh. After setHistoryListViewModel alone it is 1, so 1 & 6 = 0 and the
        // texts stay. A null history leaves all three strings null, which are then applied.
        if ((flag & 6L) != 0L && history != null) {
            title = history.getTitle();
            date = history.getDate();
            memo = history.getMemo();
        }

        // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass and
        // not again on later item changes.
        if ((flag & 4L) != 0L) {
            this.cardView.setOnClickListener(this.mClickListener);
        }

        if ((flag & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, memo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the mask, dropping pending bits 1 and 2; bit 4 still forces
            // both the texts and the listener to be applied.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHistoryList(HistoryList historyList) {
        this.historyList = historyList;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Observers are notified with property id 2 before the rebind is scheduled.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setHistoryListViewModel(NewHistoryListViewModel historyListViewModel) {
        this.historyListViewModel = historyListViewModel;
        synchronized(this) {
            // Bit 1 is in neither mask 6 nor mask 4, so changing the view model triggers a pass
            // that updates no view; the new model is used on the next click.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
