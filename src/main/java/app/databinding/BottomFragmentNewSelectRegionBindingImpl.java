/*
 * Binds the region bottom sheet to two view models and a local region. executeBindings reads the
 * region info LiveData from the selection view model and derives the title, the tint color and the
 * visibility of the buttons and icons from it. Four click listeners share onItemClick, which
 * dispatches on the id each was created with to delete the region, pick a color, write a history
 * entry or list the history. Only region info changes, a new selection view model and full
 * invalidation rewrite views; the local region and the main view model are read when a click
 * happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel;
import com.selmerex.koreamapv2.renew.viewmodel.main.NewSelectRegionViewModel;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;
import com.selmerex.koreamapv2.renew.vo.RegionInfo;

import app.ui.click.ItemClickListener;
import app.util.AppUtils;

public class BottomFragmentNewSelectRegionBindingImpl extends BottomFragmentNewSelectRegionBinding implements ItemClickListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 is the region info value, 2 the local region, 4 the main view model, 8 the selection
     * view model and 16 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public final View.OnClickListener mHistoryWriteListener;

    public final View.OnClickListener mDeleteRegionListener;

    public final View.OnClickListener mShowHistoryListener;

    public final View.OnClickListener mColorListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_component, 7);
        sViewsWithIds.put(R.id.chip_sido, 8);
        sViewsWithIds.put(R.id.chip_region_description, 9);
        sViewsWithIds.put(R.id.loading, 10);
    }

    public BottomFragmentNewSelectRegionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private BottomFragmentNewSelectRegionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (MaterialButton) bindings[4], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (Chip) bindings[9], (Chip) bindings[8], (ConstraintLayout) bindings[0], (Group) bindings[7], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (SpinKitView) bindings[10], (AppCompatTextView) bindings[1]);
        this.firstButton.setTag((Object) null);
        this.secondButton.setTag((Object) null);
        this.thirdButton.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.firstIcon.setTag((Object) null);
        this.secondIcon.setTag((Object) null);
        this.regionTitleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);

        // The ids passed here select the branch in onItemClick: 1 deletes, 2 picks a color, 3
        // writes history and 4 lists history.
        this.mHistoryWriteListener = new ItemClickListener(this, 3);
        this.mDeleteRegionListener = new ItemClickListener(this, 1);
        this.mShowHistoryListener = new ItemClickListener(this, 4);
        this.mColorListener = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        switch(i) {
            case 1:
                NewMainViewModel mainViewModel = this.mainViewModel;
                NewSelectRegionViewModel selectRegionViewModel = this.selectRegionViewModel;
                // Deleting needs both view models; the value passed on may be null if the LiveData
                // holds none yet.
                if (mainViewModel != null && selectRegionViewModel != null) {
                    LiveData<RegionInfo> liveData = selectRegionViewModel.getRegionInfo();
                    if (liveData != null) {
                        mainViewModel.deleteRegion(liveData.getValue());
                    }
                }
                break;
            case 2:
                NewSelectRegionViewModel viewModel = this.selectRegionViewModel;
                if (viewModel != null) {
                    viewModel.onClickColor();
                }
                break;
            case 3:
                NewSelectRegionViewModel createHistoryViewModel = this.selectRegionViewModel;
                // The local region is read at click time, so the latest setLocalRegion value is
                // used even though setting it rewrites no view.
                LocalRegion localRegion = this.localRegion;
                if (createHistoryViewModel != null) {
                    createHistoryViewModel.onClickHistoryWrite(localRegion);
                }
                break;
            case 4:
                NewSelectRegionViewModel showHistoryViewModel = this.selectRegionViewModel;
                LocalRegion historyLocalRegion = this.localRegion;
                if (showHistoryViewModel != null) {
                    showHistoryViewModel.onClickShowHistoryList(historyLocalRegion);
                }
        }

    }

    @Override
    public void executeBindings() {
        long flag;
        // Taking and clearing the flags in one locked step keeps a change made during the pass for
        // the next pass.
        synchronized(this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isShowHistoryWriteButton = false;
        boolean isNotEmptySelectColor = false;
        boolean isIconVisible = false;
        String selectColor = null;
        String name = null;
        NewSelectRegionViewModel viewModel = this.selectRegionViewModel;
        // 0x19: region info changed, view model changed or initial bind
        if ((flag & 25L) != 0L) {
            LiveData<RegionInfo> liveData = viewModel != null ? viewModel.getRegionInfo() : null;
            // Registers the LiveData as local field 0 so its changes reach onFieldChange; passing
            // null drops the old registration.
            this.updateLiveDataRegistration(0, liveData);
            RegionInfo regionInfo = liveData != null ? (RegionInfo)liveData.getValue() : null;
            int historyCount = 0;
            if (regionInfo != null) {
                selectColor = regionInfo.getSelectColor();
                name = regionInfo.getName();
                isNotEmptySelectColor = regionInfo.isNotEmptySelectColor();
                historyCount = regionInfo.getWriteHistoryCount();
                isIconVisible = regionInfo.isNotEmptySelectColor();
            }

            // The history-list button shows only with a color set and a nonzero history count,
            // e.g. count 3 with a color gives true, count 0 gives false.
            isShowHistoryWriteButton = historyCount != 0 && isNotEmptySelectColor;
        }

        // Click listeners are attached only on the initial bind
        if ((flag & 16L) != 0L) {
            this.firstButton.setOnClickListener(this.mColorListener);
            this.secondButton.setOnClickListener(this.mShowHistoryListener);
            this.thirdButton.setOnClickListener(this.mHistoryWriteListener);
            // The first icon triggers deletion through id 1, while the second icon only shows the
            // tint color.
            this.firstIcon.setOnClickListener(this.mDeleteRegionListener);
        }

        if ((flag & 25L) != 0L) {
            // With no region info every flag stays false, so both icons and the second and third
            // buttons are hidden, and the first button keeps its current visibility.
            AppUtils.setVisibleOrGone(this.secondButton, isShowHistoryWriteButton);
            AppUtils.setVisibleOrGone(this.thirdButton, isNotEmptySelectColor);
            AppUtils.setVisibleOrGone(this.firstIcon, isIconVisible);
            AppUtils.setVisibleOrGone(this.secondIcon, isIconVisible);
            // selectColor stays null when there is no region info.
            AppUtils.setTintColor(this.secondIcon, selectColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionTitleView, name);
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
            // Sets only bit 16; since mask 25 includes 16, the next pass both attaches the
            // listeners and reads the data.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's region info
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 is part of mask 25, so a new region info value rewrites visibility and
                // text but does not re-attach the listeners.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLocalRegion(LocalRegion localRegion) {
        this.localRegion = localRegion;
        synchronized(this) {
            // Bit 2 is outside mask 25 and mask 16, so this rebind changes no views; the value is
            // used only by the click handlers.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public void setMainViewModel(NewMainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            // Like bit 2, bit 4 is outside both masks; the main view model matters only for the
            // delete click.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public void setSelectRegionViewModel(NewSelectRegionViewModel selectRegionViewModel) {
        this.selectRegionViewModel = selectRegionViewModel;
        synchronized(this) {
            // Bit 8 is in mask 25, so swapping the view model re-reads its region info and moves
            // the LiveData registration to the new one.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
