/*
 * Concrete binding for the image history item. It maps twelve view slots, writes title, date and
 * memo from the HistoryList into their texts, and sends memo-card clicks to the view model.
 * setHistory marks bit 2, setHistoryListViewModel marks bit 1, and invalidateAll sets bit 4.
 * executeBindings snapshots and clears the mask, updates the texts when bit 2 or 4 is set, and
 * attaches the click listener only on bit 4. The image views and count text are mapped and
 * exposed, but no bound expression here writes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.joooonho.SelectableRoundedImageView;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel;
import com.selmerex.koreamapv2.renew.vo.HistoryList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class VhNewHistoryListImageBindingImpl
  extends VhNewHistoryListImageBinding
  implements ItemClickListener.ItemClickCallback
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 4; it is read
   * and changed inside synchronized blocks.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  public final View.OnClickListener mOnClickListener;
  
  static
  {
    // Ids here fill slots 5 to 11. Slots 0 to 4 are the root, memo card, date text, title text and
    // memo text, for 12 slots in all.
    sViewsWithIds.put(R.id.cl_image_list, 5);
    sViewsWithIds.put(R.id.iv_first, 6);
    sViewsWithIds.put(R.id.iv_second, 7);
    sViewsWithIds.put(R.id.iv_third, 8);
    sViewsWithIds.put(R.id.iv_other, 9);
    sViewsWithIds.put(R.id.card_other_image_dim, 10);
    sViewsWithIds.put(R.id.tv_other_image_count, 11);
  }
  
  public VhNewHistoryListImageBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 12, null, sViewsWithIds));
  }
  
  // Takes the views mapped from the layout, indexed as in sViewsWithIds
  private VhNewHistoryListImageBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    // Slot 10 becomes mCardView and slot 1 becomes mMemoCard. Slots 6, 9, 7 and 8 become the
    // first, fourth, second and third images, and slot 11 becomes the count text.
    super(paramBindingComponent, paramView, 0, (MaterialCardView)bindings[10], (MaterialCardView)bindings[1], (ConstraintLayout)bindings[5], (SelectableRoundedImageView)bindings[6], (SelectableRoundedImageView)bindings[9], (SelectableRoundedImageView)bindings[7], (SelectableRoundedImageView)bindings[8], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[3]);
    mMemoCard.setTag(null);
    mboundView0 = (ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    mDateText.setTag(null);
    mMemoText.setTag(null);
    mTitleText.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Created once; onItemClick ignores both the id 1 and the view it receives.
    mOnClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Both variables are read at click time. A null view model drops the click, and a null history
    // is still passed on.
    NewHistoryListViewModel localNewHistoryListViewModel = mViewModel;
    HistoryList localHistoryList = mHistory;
    if (localNewHistoryListViewModel != null) {
      localNewHistoryListViewModel.onClickHistory(localHistoryList);
    }
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Snapshot and reset under the lock so a setter running during this pass leaves its bit for
      // the next one.
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HistoryList localHistoryList = mHistory;
    String date = null;
    // l2 keeps bits 2 and 4 of the snapshot. After setHistory the snapshot is 2, so l2 = 2 and the
    // texts refresh. After invalidateAll it is 4, so l2 = 4 and both the texts and the listener
    // are applied.
    long l2 = l1 & 0x6;
    String memo;
    String title;
    if ((l2 != 0L) && (localHistoryList != null))
    {
      title = localHistoryList.getTitle();
      date = localHistoryList.getDate();
      memo = localHistoryList.getMemo();
    }
    else
    {
      // The strings stay null when the history is null, and since they are applied whenever l2 is
      // nonzero, a null history clears all three texts.
      memo = null;
      title = null;
    }
    // The listener goes on the memo card, not on mCardView, and only during the invalidateAll
    // pass.
    if ((l1 & 0x4) != 0L) {
      mMemoCard.setOnClickListener(mOnClickListener);
    }
    if (l2 != 0L)
    {
      TextViewBindingAdapter.setText(mDateText, date);
      TextViewBindingAdapter.setText(mMemoText, memo);
      TextViewBindingAdapter.setText(mTitleText, title);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites pending bits 1 and 2; bit 4 alone still refreshes the texts from the current
      // history.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public void setHistory(HistoryList paramHistoryList)
  {
    mHistory = paramHistoryList;
    synchronized (this)
    {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  
  @Override
  public void setHistoryListViewModel(NewHistoryListViewModel paramNewHistoryListViewModel)
  {
    mViewModel = paramNewHistoryListViewModel;
    synchronized (this)
    {
      // Bit 1 is checked by neither l2 nor the listener test, so the rebind after a view model
      // change updates no view.
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
