/*
 * Binds a history entry that carries images into a card and forwards clicks on the card to the
 * view model. setHistory raises bit 0x1, setViewModel raises 0x2, and invalidateAll sets 0x4.
 * executeBindings refreshes the date, memo, region and title texts on 0x1 or 0x4, and installs the
 * click listener on 0x4 only. The image views, the dim card and the count text are located and
 * passed to the parent, but nothing here binds data to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

import app.ui.click.ItemClickListener;

public class VhNewAllhistoryListImageBindingImpl extends VhNewAllhistoryListImageBinding implements ItemClickListener.ItemClickCallback {

  /**
   * Fills slots 5 to 11 of the twelve-slot bindings array by view id: the image list layout, four
   * image views, the dim card and the image count text.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_image_list, 5);
    sViewsWithIds.put(R.id.iv_first, 6);
    sViewsWithIds.put(R.id.iv_second, 7);
    sViewsWithIds.put(R.id.iv_third, 8);
    sViewsWithIds.put(R.id.iv_other, 9);
    sViewsWithIds.put(R.id.card_other_image_dim, 10);
    sViewsWithIds.put(R.id.tv_other_image_count, 11);
  }
  // State
  public long mDirtyFlags = -1L;
  // listeners
  public final View.OnClickListener mCallback2;

  public VhNewAllhistoryListImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private VhNewAllhistoryListImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives slots 10, 0, 5, 6, 9, 7, 8, 2, 4, 11, 1 and 3, in that order.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.joooonho.SelectableRoundedImageView) bindings[6]
        , (com.joooonho.SelectableRoundedImageView) bindings[9]
        , (com.joooonho.SelectableRoundedImageView) bindings[7]
        , (com.joooonho.SelectableRoundedImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.cardSub.setTag(null);
    this.tvDate.setTag(null);
    this.tvMemo.setTag(null);
    this.tvRegion.setTag(null);
    this.tvTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new app.ui.click.ItemClickListener(this, 1);
    // mCallback2 has just been built with id 1 and this binding as its callback. This call narrows
    // the all-set starting flags to 0x4, which makes the first executeBindings attach the listener
    // to cardSub.
    invalidateAll();
  }

  // Whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks every binding dirty.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags with the bit that gates listener setup. 0x4 is also inside the 0x5
      // text mask, so a full invalidation rebinds the texts as well.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // No observed fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is outside both masks used in executeBindings, so a new view model alone updates
      // no view. It matters only when onItemClick runs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setHistory(com.selmerex.koreamapv2.renew.vo.AllHistoryList History) {
    this.mHistory = History;
    synchronized(this) {
      // Bit 0x1 is inside the 0x5 mask, so the next pass rereads every text from the new history.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  // Pushes the dirty variables into the views.
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and zeroed under the same lock, so a concurrent setter's bit survives into
      // the following pass.
      mDirtyFlags = 0;
    }
    java.lang.String historyTitle = null;
    java.lang.String historyDate = null;
    com.selmerex.koreamapv2.renew.vo.AllHistoryList history = mHistory;
    java.lang.String historySidoNameRegionRegionName = null;
    java.lang.String historySidoName = null;
    com.selmerex.koreamapv2.renew.vo.AllHistoryList.Region historyRegion = null;
    java.lang.String historySidoNameRegion = null;
    java.lang.String historyMemo = null;

    // Mask 0x5 means a new history or a full invalidation. Example: sidoName "Jeju" with
    // regionName "Seogwipo" gives "Jeju/Seogwipo". A null region appends null, giving "Jeju/null",
    // and a null history yields "null/null".
    if ((dirtyFlags & 0x5L) != 0) {

        if (history != null) {
          // read history.title
          historyTitle = history.getTitle();
          // read history.sidoName
          historySidoName = history.getSidoName();
          // read history.date
          historyDate = history.getDate();
          // read history.region
          historyRegion = history.getRegion();
          // read history.memo
          historyMemo = history.getMemo();
        }

        // read (history.sidoName) + ('/')
        historySidoNameRegion = (historySidoName) + ('/');

        // read history.sidoName + "/" + history.region.regionName
        historySidoNameRegionRegionName = historySidoNameRegion + ((historyRegion) == null ? (java.lang.String) null : historyRegion.getRegionName());
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.cardSub.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, historyDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, historyMemo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegion, historySidoNameRegionRegionName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, historyTitle);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onItemClick(int id, View view) {
        com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel vm = mViewModel;
        com.selmerex.koreamapv2.renew.vo.AllHistoryList allHistoryList = mHistory;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel viewModel = null;

        // When no view model is set the click is ignored. A null history is passed on unchanged.
        viewModelJavaLangObjectNull = (vm) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel = vm;
            viewModel.onClickHistory(allHistoryList);
        }
  }

  /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): viewModel
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
