/*
 * Binds one history entry into a card row and routes card clicks to the view model. setViewModel
 * raises bit 0x1, setHistoryItem raises 0x2, and invalidateAll sets 0x4. executeBindings rebinds
 * the four texts when 0x2 or 0x4 is set, and attaches the card's click listener only on 0x4.
 * onItemClick passes the current historyItem to the view model's onClickHistory when a view model
 * is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;

import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel;
import com.selmerex.koreamapv2.renew.vo.AllHistoryList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class VhNewAllhistoryListContentBindingImpl extends VhNewAllhistoryListContentBinding implements ItemClickListener.ItemClickCallback {

    public final ConstraintLayout rootLayout;

    /**
     * Created once, with this binding as its callback and id 1, and set on the card during the
     * first full bind.
     */
    public final View.OnClickListener mCallback12;
    /**
     * All bits start set; the constructor's invalidateAll then narrows this to 0x4.
     */
    public long mDirtyFlags = -1L;

    public VhNewAllhistoryListContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private VhNewAllhistoryListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is card 1, date 3, title 5, price 2 and type 4, with the root layout at slot
        // 0.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);

        this.cardView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.dateText.setTag(null);

        this.titleText.setTag(null);

        this.priceText.setTag(null);

        this.typeText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.mCallback12 = new ItemClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is what attaches the click listener. It replaces any earlier flags, but it
            // still falls inside the 0x6 text mask, so the texts are rebound too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void setViewModel(NewAllHistoryListViewModel viewModel) {
        this.viewModel = viewModel;
        // The view model bit is outside the 0x6 mask, so changing only the view model rebinds no
        // views. onItemClick reads the field directly at click time.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHistoryItem(AllHistoryList historyItem) {
        this.historyItem = historyItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a setter running after this point starts
            // a new pass instead of having its bit wiped.
            mDirtyFlags = 0;
        }
        java.lang.String historyItemTitle = null;
        java.lang.String historyItemMemo = null;
        java.lang.String historyItemDate = null;
        AllHistoryList.Region historyItemRegion = null;
        java.lang.String historyItemSidoName = null;
        java.lang.String historyItemRegionRegionName = null;
        java.lang.String stringValueOfHistoryItemRegionSidoRegionName = null;
        com.selmerex.koreamapv2.renew.vo.AllHistoryList historyItem = this.historyItem;

        if ((dirtyFlags & 0x6L) != 0) {


            if (historyItem != null) {
                // read historyItem.title
                historyItemTitle = historyItem.getTitle();
                // read historyItem.date
                historyItemDate = historyItem.getDate();
                // read historyItem.region
                historyItemRegion = historyItem.getRegion();
                // read historyItem.sidoName
                historyItemSidoName = historyItem.getSidoName();
                // read historyItem.memo
                historyItemMemo = historyItem.getMemo();
            }


            // Region can be null on its own, so its name is read only when present. Example:
            // sidoName "Seoul" and regionName "Jongno" give "Seoul/Jongno". With no region, the
            // text reads "Seoul/null".
            if (historyItemRegion != null) {
                // read historyItem.region.regionName
                historyItemRegionRegionName = historyItemRegion.getRegionName();
            }


            // read historyItem.sidoName + '/' + historyItem.region.regionName
            stringValueOfHistoryItemRegionSidoRegionName = historyItemSidoName + '/' + historyItemRegionRegionName;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.mCallback12);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The memo goes to titleText, the joined region to priceText, and the title to
            // typeText.
            TextViewBindingAdapter.setText(this.dateText, historyItemDate);
            TextViewBindingAdapter.setText(this.titleText, historyItemMemo);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfHistoryItemRegionSidoRegionName);
            TextViewBindingAdapter.setText(this.typeText, historyItemTitle);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        NewAllHistoryListViewModel viewModel = this.viewModel;
        AllHistoryList historyItem = this.historyItem;

        // Without a view model the click does nothing. historyItem may still be null and is passed
        // on as it is.
        final boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {

            viewModel.onClickHistory(historyItem);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
