/*
 * Abstract binding for a history list item: a card with title, subtitle and date texts. It has two
 * bound variables, the HistoryList item and the NewHistoryListViewModel. Subclasses supply the
 * views through the constructor and implement the two setters, which store the variable and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel;
import com.selmerex.koreamapv2.renew.vo.HistoryList;

public abstract class VhNewHistoryListContentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  public final MaterialCardView cardView;

  public final AppCompatTextView dateView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  /**
   * Assigned by setHistoryList in the subclass and read both when bindings execute and when the
   * card is clicked.
   */
  public HistoryList historyList;

  /**
   * Assigned by setHistoryListViewModel and read only at click time, never to fill a view.
   */
  public NewHistoryListViewModel historyListViewModel;

  public VhNewHistoryListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatTextView dateView, AppCompatTextView subtitleView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateView = dateView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setHistoryList(HistoryList historyList);

  public abstract void setHistoryListViewModel(
      NewHistoryListViewModel historyListViewModel);
}
