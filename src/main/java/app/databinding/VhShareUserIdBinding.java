/*
 * Abstract binding for a shared-user-id row that holds the item set through setData and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.history.model.ShareUserId;

public abstract class VhShareUserIdBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Last ShareUserId passed to setData, possibly null.
   */
  public ShareUserId mItem;

  public VhShareUserIdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ShareUserId item);
}
