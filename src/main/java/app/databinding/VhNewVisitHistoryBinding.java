/*
 * Declares the views of a visit-history card and the VisitHistoryList it shows, so adapters can
 * bind a card through this abstract type. The constructor passes the component, root and field
 * count to ViewDataBinding and stores the four views in the order it receives them. The inflate
 * methods build an instance from R.layout.vh_new_visit_history, and subclasses implement
 * setVisitHistory.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.selmerex.koreamapv2.renew.vo.VisitHistoryList;

/**
 * Views of one visit-history card plus the bound VisitHistoryList. DEFAULT_VALUE is always 0.
 */
public abstract class VhNewVisitHistoryBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  /**
   * Assigning this field directly marks nothing dirty; in the implementation only setVisitHistory
   * schedules a rebind.
   */
  public VisitHistoryList mVisitHistory;
  public final MaterialCardView card;
  public final Chip chip;
  public final AppCompatImageView imageView;
  public final AppCompatTextView countText;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public VhNewVisitHistoryBinding(Object paramObject, View paramView, int paramInt, MaterialCardView paramMaterialCardView, Chip paramChip, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView)
  {
    super(paramObject, paramView, paramInt);
    card = paramMaterialCardView;
    chip = paramChip;
    imageView = paramAppCompatImageView;
    countText = paramAppCompatTextView;
  }
  
  /**
   * Implementations store the item in mVisitHistory and mark it dirty.
   */
  public abstract void setVisitHistory(VisitHistoryList paramVisitHistoryList);

  public static VhNewVisitHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VhNewVisitHistoryBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.vh_new_visit_history, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent, so the card is not attached and gets no parent layout params.
   */
  public static VhNewVisitHistoryBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
