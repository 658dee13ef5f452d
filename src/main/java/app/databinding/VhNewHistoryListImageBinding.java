/*
 * Abstract binding for a history list item with images. It holds a card, a memo card, four rounded
 * image views, and date, memo, count and title texts. It also holds the view model and HistoryList
 * variables, which subclasses set through the two abstract setters. The constructor stores the
 * views into fields in an order that differs from its parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.joooonho.SelectableRoundedImageView;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel;
import com.selmerex.koreamapv2.renew.vo.HistoryList;

public abstract class VhNewHistoryListImageBinding extends ViewDataBinding {

    public static final int ITEM_FLAG;

    /**
     * Set by setHistoryListViewModel in the subclass and read when the memo card is clicked.
     */
    public NewHistoryListViewModel mViewModel;

    /**
     * Source of the title, date and memo texts in executeBindings; assigned through setHistory.
     */
    public HistoryList mHistory;

    /**
     * The subclass fills this from the view mapped under card_other_image_dim, not from the item's
     * memo card.
     */
    public final MaterialCardView mCardView;

    public final MaterialCardView mMemoCard;

    public final SelectableRoundedImageView mImageOne;

    public final SelectableRoundedImageView mImageFour;

    public final SelectableRoundedImageView mImageTwo;

    public final SelectableRoundedImageView mImageThree;

    public final AppCompatTextView mDateText;

    public final AppCompatTextView mMemoText;

    /**
     * The subclass fills this from the view mapped under tv_other_image_count; executeBindings
     * never writes it.
     */
    public final AppCompatTextView mCountText;

    public final AppCompatTextView mTitleText;

    static {
        ITEM_FLAG = 0;
    }

    public VhNewHistoryListImageBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView cardView, MaterialCardView memoCard, ConstraintLayout rootLayout, SelectableRoundedImageView imageOne, SelectableRoundedImageView imageFour, SelectableRoundedImageView imageTwo, SelectableRoundedImageView imageThree, AppCompatTextView dateText, AppCompatTextView memoText, AppCompatTextView countText, AppCompatTextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.mCardView = cardView;
        this.mMemoCard = memoCard;
        this.mImageOne = imageOne;
        this.mImageFour = imageFour;
        this.mImageTwo = imageTwo;
        this.mImageThree = imageThree;
        this.mDateText = dateText;
        this.mMemoText = memoText;
        this.mCountText = countText;
        this.mTitleText = titleText;
    }

    public abstract void setHistoryListViewModel(NewHistoryListViewModel viewModel);

    public abstract void setHistory(HistoryList history);
}
