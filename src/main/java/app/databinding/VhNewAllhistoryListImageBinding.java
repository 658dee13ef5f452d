/*
 * Holds the views of a history list item, stored once by the constructor, plus two mutable
 * variables that a subclass fills through the abstract setters and reads when it binds or handles
 * a tap. The inflate methods build the item from its layout and return its binding, and the
 * one-argument form delegates to the three-argument one.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.joooonho.SelectableRoundedImageView;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel;
import com.selmerex.koreamapv2.renew.vo.AllHistoryList;

/**
 * Base for a history list item with four thumbnails. The subclass supplies the views by position
 * and implements the two setters.
 */
public abstract class VhNewAllhistoryListImageBinding extends ViewDataBinding {
    public final MaterialCardView cardMain;
    public final MaterialCardView cardSub;
    /**
     * The subclass fills the four thumbnails from binding slots 6, 9, 7 and 8, in that order.
     */
    public final SelectableRoundedImageView ivThumb1;
    public final SelectableRoundedImageView ivThumb2;
    public final SelectableRoundedImageView ivThumb3;
    public final SelectableRoundedImageView ivThumb4;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvSidoName;
    public final AppCompatTextView tvRegion;
    public final AppCompatTextView tvMemo;
    /**
     * Not final, and null until assigned.
     */
    public NewAllHistoryListViewModel mViewModel;
    /**
     * Null until setHistory runs. The subclass reads it both when binding the texts and on a tap.
     */
    public AllHistoryList mHistory;

    /**
     * The four thumbnails and the five text views share types, so this parameter order must match
     * the subclass casts exactly. A swap still compiles but binds the wrong views.
     */
    public VhNewAllhistoryListImageBinding(Object bindingComponent, View root, int localFieldCount,
                                     MaterialCardView cardMain, MaterialCardView cardSub,
                                     ConstraintLayout layoutImg,
                                     SelectableRoundedImageView ivThumb1, SelectableRoundedImageView ivThumb2,
                                     SelectableRoundedImageView ivThumb3, SelectableRoundedImageView ivThumb4,
                                     AppCompatTextView tvTitle, AppCompatTextView tvDate,
                                     AppCompatTextView tvSidoName, AppCompatTextView tvRegion, AppCompatTextView tvMemo) {
        // The subclass passes 0 here, so the binding observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.cardMain = cardMain;
        this.cardSub = cardSub;
        this.ivThumb1 = ivThumb1;
        this.ivThumb2 = ivThumb2;
        this.ivThumb3 = ivThumb3;
        this.ivThumb4 = ivThumb4;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvSidoName = tvSidoName;
        this.tvRegion = tvRegion;
        this.tvMemo = tvMemo;
    }

    public static final int NO_FLAGS = 0;

    /**
     * The subclass stores the view model and sets a dirty bit that no binding mask tests, so the
     * view model matters only at tap time.
     */
    public abstract void setViewModel(NewAllHistoryListViewModel viewModel);

    public abstract void setHistory(AllHistoryList history);

  public static VhNewAllhistoryListImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // A null binding component is passed. With attachToRoot false, root only supplies layout
    // parameters, and the view is returned unattached.
    return ViewDataBinding.<VhNewAllhistoryListImageBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.vh_new_allhistory_list_image, root, attachToRoot, null);
  }

  public static VhNewAllhistoryListImageBinding inflate(android.view.LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }
}
