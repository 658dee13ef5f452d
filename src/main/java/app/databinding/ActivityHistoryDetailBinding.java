/*
 * Holds typed references to the history detail screen's loading stub and toolbar. The constructor
 * sets them once, and ActivityHistoryDetailBindingImpl maps them out of the layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryDetailBinding extends ViewDataBinding {

  public final androidx.databinding.ViewStubProxy stubLoading;
  public final Toolbar toolbar;

  /**
   * Arguments come in the order recycler, stub proxy, toolbar, matching the call in
   * ActivityHistoryDetailBindingImpl.
   */
  public ActivityHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, androidx.databinding.ViewStubProxy stubLoading, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubLoading = stubLoading;
    this.toolbar = toolbar;
  }

}
