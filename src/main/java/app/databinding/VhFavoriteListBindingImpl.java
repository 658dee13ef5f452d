/*
 * Fills a favorite list row from a FavoriteHistory. setItem stores the item, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings writes the item's create date,
 * memo and title into the value, subtitle and title texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.history.model.FavoriteHistory;
import com.selmerex.koreamapv2.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class VhFavoriteListBindingImpl
  extends VhFavoriteListBinding
{
  /**
   * The preview image, barrier and divider are found by id in slots 4, 5 and 6; slot 0 is the root
   * and slots 1 to 3 are tagged text views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bit 1 means an item was set and bit 2 means a full invalidation.
   */
  public long mDirtyFlags = -1L;
  public final RelativeLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(R.id.imgv_preview, 4);
    sViewsWithIds.put(R.id.barrier, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }
  
  public VhFavoriteListBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 7, null, sViewsWithIds));
  }
  
  // Takes the views mapped from the layout, indexed as in sViewsWithIds
  private VhFavoriteListBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    super(paramBindingComponent, paramView, 0, (Barrier)bindings[5], (View)bindings[6], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
    mboundView0 = (RelativeLayout)bindings[0];
    mboundView0.setTag(null);
    mValueText.setTag(null);
    mSubtitleText.setTag(null);
    mTitleText.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Copies and clears the flags under the lock, so a setItem arriving during binding marks the
      // next pass.
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FavoriteHistory item = mItem;
    String date = null;
    long l2 = l1 & 0x3;
    String memo;
    String title;
    // With a null item, the three strings stay null and all three texts are set to null.
    if ((l2 != 0L) && (item != null))
    {
      title = item.getTitle();
      date = item.getCreateDate();
      memo = item.getMemo();
    }
    else
    {
      title = null;
      memo = null;
    }
    if (l2 != 0L)
    {
      TextViewBindingAdapter.setText(mValueText, date);
      TextViewBindingAdapter.setText(mSubtitleText, memo);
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
      // Assigns 2 over any pending bits; 2 still passes the mask of 3, so the texts are rewritten
      // from the current item.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public void setItem(FavoriteHistory paramFavoriteHistory)
  {
    mItem = paramFavoriteHistory;
    synchronized (this)
    {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  
  /**
   * This binding observes no fields (localFieldCount 0), so there is never anything to handle.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  /**
   * Always false, so the item can be set only through setItem.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
