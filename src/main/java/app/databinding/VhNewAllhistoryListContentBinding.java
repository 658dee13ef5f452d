/*
 * Declares the binding for a history list row: a card, four text views, and historyItem and
 * viewModel variables whose setters the subclass implements. The static inflate methods inflate
 * the row layout through the data binding library and return its binding. The one-argument form
 * inflates with no parent and does not attach.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class VhNewAllhistoryListContentBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView typeText;
    // variables
    public com.selmerex.koreamapv2.renew.vo.AllHistoryList historyItem;
    public com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel viewModel;
    // setters
    public abstract void setHistoryItem(com.selmerex.koreamapv2.renew.vo.AllHistoryList value);
    public abstract void setViewModel(com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel value);
    // variable count
    public static final int sVariableCount;
    static {
        sVariableCount = 0;
    }

    /**
     * The subclass constructor passes in views it has already located. They are kept as final
     * fields, so they stay fixed for the life of the binding.
     */
    public VhNewAllhistoryListContentBinding(
        Object component,
        android.view.View root_, int variableCount_
        , com.google.android.material.card.MaterialCardView cardView_, androidx.appcompat.widget.AppCompatTextView dateText_, androidx.appcompat.widget.AppCompatTextView titleText_, androidx.appcompat.widget.AppCompatTextView priceText_, androidx.appcompat.widget.AppCompatTextView typeText_
    ) {
        super(component, root_, variableCount_);
            this.cardView = cardView_;
            this.dateText = dateText_;
            this.titleText = titleText_;
            this.priceText = priceText_;
            this.typeText = typeText_;
    }

  public static VhNewAllhistoryListContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VhNewAllhistoryListContentBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.vh_new_allhistory_list_content, root, attachToRoot, null);
  }

  /**
   * With a null parent, the inflater cannot build layout params for the row's root from its layout
   * attributes.
   */
  public static VhNewAllhistoryListContentBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
