/*
 * Binds the history-detail layout to a NewHistoryDetailViewModel through two LiveData fields.
 * isShowViewPager sets whether the pager and its label are shown, and historyDetail fills the
 * title, memo, date, region text, icon tint and pager gallery. Each source has its own dirty bit,
 * while setViewModel and invalidateAll set bits that cover both. executeBindings snapshots the
 * bits, re-reads only the LiveData whose bits are set, moves the observers to them and applies the
 * matching group of view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel;
import com.selmerex.koreamapv2.renew.vo.HistoryDetail;

import java.util.List;

import app.util.AppUtils;

public class ActivityNewHistoryDetailBindingImpl extends ActivityNewHistoryDetailBinding {
    /**
     * Bit 8 marks a full invalidation; the field has no initializer, so it reads 0 until the
     * constructor sets -1.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Filled in the static block at the end of the class; it lists only slots 8 to 10, while slots
     * 1 to 7 are the views that get bindings and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    public ActivityNewHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 11 slots: the root, seven bound views and three mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private ActivityNewHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 2 matches the two observed LiveData, 0 for isShowViewPager and 1 for
        // historyDetail; bindings[1] is the ViewPager2 and goes last.
        super(bindingComponent, view, 2, (FrameLayout) bindings[9], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[10], (MaterialToolbar) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (ViewPager2) bindings[1]);
        // Every bit is dirty until invalidateAll replaces this with 8 at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        this.iconImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.showPagerView.setTag(null);
        this.dateText.setTag(null);
        this.memoText.setTag(null);
        this.sidoText.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, 13 and 14, so a full invalidation re-reads both LiveData and
            // applies every view update.
            this.dirtyFlags = 8L;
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
        // Local ids match those passed to updateLiveDataRegistration; returning true asks the base
        // class for a rebind.
        if (i2 != 0) {
            if (i2 != 1) {
                return false;
            }
            return onChangeViewModelHistoryDetail((LiveData) obj, i3);
        }
        return onChangeViewModelIsShowViewPager((LiveData) obj, i3);
    }

    private boolean onChangeViewModelIsShowViewPager(LiveData<Boolean> liveData, int i2) {
        // Only a change reported with field id 0 marks the pager bit.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelHistoryDetail(LiveData<HistoryDetail> liveData, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(NewHistoryDetailViewModel newHistoryDetailViewModel) {
        this.viewModel = newHistoryDetailViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so a new model refreshes both the pager visibility and the
            // detail views.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean hasDetail;
        String selectColor;
        String sido;
        String memo;
        String title;
        String date;
        List gallery;
        LiveData<HistoryDetail> historyDetailData;
        boolean showViewPager;
        LiveData<Boolean> showViewPagerData;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing under the lock means a change during the pass sets new bits and
            // leads to another pass.
            this.dirtyFlags = 0L;
        }
        NewHistoryDetailViewModel newHistoryDetailViewModel = this.viewModel;
        // bit 0: isShowViewPager, bit 1: historyDetail, bit 2: viewModel
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is bits 1, 4 and 8. Example: only isShowViewPager changed, so flags = 1; 1 &
            // 13 = 1 and the flag is re-read, while 1 & 14 = 0 and the detail views are left as
            // they were.
            if ((dirtyFlags & 13) != 0) {
                if (newHistoryDetailViewModel != null) {
                    showViewPagerData = newHistoryDetailViewModel.isShowViewPager();
                } else {
                    showViewPagerData = null;
                }
                updateLiveDataRegistration(0, showViewPagerData);
                // A null model, null LiveData or null value all end as false.
                Boolean showViewPagerValue = showViewPagerData != null ? showViewPagerData.getValue() : null;
                if (showViewPagerValue != null) {
                    showViewPager = showViewPagerValue.booleanValue();
                } else {
                    showViewPager = false;
                }
            } else {
                showViewPager = false;
            }
            // Mask 14 is bits 2, 4 and 8.
            if ((dirtyFlags & 14) != 0) {
                if (newHistoryDetailViewModel != null) {
                    historyDetailData = newHistoryDetailViewModel.getHistoryDetail();
                } else {
                    historyDetailData = null;
                }
                updateLiveDataRegistration(1, historyDetailData);
                HistoryDetail historyDetail = historyDetailData != null ? historyDetailData.getValue() : null;
                // hasDetail is true only when the LiveData holds a value; with no value every text
                // and the gallery become null.
                if (historyDetail != null) {
                    hasDetail = true;
                } else {
                    hasDetail = false;
                }
                if (historyDetail != null) {
                    title = historyDetail.getTitle();
                    memo = historyDetail.getMemo();
                    gallery = historyDetail.getGallery();
                    sido = historyDetail.getSido();
                    selectColor = historyDetail.getSelectColor();
                    date = historyDetail.getDate();
                } else {
                    title = null;
                    memo = null;
                    sido = null;
                    selectColor = null;
                    date = null;
                    gallery = null;
                }
            } else {
                // These defaults are never applied, because the update block below is guarded by
                // the same mask 14.
                selectColor = null;
                sido = null;
                memo = null;
                hasDetail = false;
                title = null;
                date = null;
                gallery = null;
            }
        } else {
            selectColor = null;
            sido = null;
            hasDetail = false;
            memo = null;
            title = null;
            date = null;
            gallery = null;
            showViewPager = false;
        }
        // Each detail view gets its value and hasDetail together, so with no detail every text is
        // set to null and false is passed.
        if ((dirtyFlags & 14) != 0) {
            AppUtils.setVisibleOrGone(this.iconImage, hasDetail);
            AppUtils.setTintColor(this.iconImage, selectColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
            AppUtils.setVisibleOrGone(this.dateText, hasDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoText, memo);
            AppUtils.setVisibleOrGone(this.memoText, hasDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sidoText, sido);
            AppUtils.setVisibleOrGone(this.sidoText, hasDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            AppUtils.setVisibleOrGone(this.titleText, hasDetail);
            // The gallery is null when there is no detail, and that null is passed to
            // AppUtils.setPagerItems.
            AppUtils.setPagerItems(this.viewPager, gallery);
        }
        if ((dirtyFlags & 13) != 0) {
            // The label and the pager always get the same flag.
            AppUtils.setVisibleOrGone(this.showPagerView, showViewPager);
            AppUtils.setVisibleOrGone(this.viewPager, showViewPager);
        }
    }

    static {
        // Runs when the class is initialized, before any constructor passes viewIdMap to
        // mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 8);
        sparseIntArray.put(R.id.fl_banner, 9);
        sparseIntArray.put(R.id.ml_parent, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the model is set only through setViewModel.
        return false;
    }
}
//~ ActivityNewHistoryDetailBindingImpl.java
