package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.history.model.History;

public abstract class VhHistoryListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Last History passed to setItem, possibly null. VhHistoryListBindingImpl reads it in
   * executeBindings.
   */
  public History mItem;

  @NonNull
  public final AppCompatImageView imgvVert;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public VhHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgvVert, AppCompatTextView title, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvVert = imgvVert;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * VhHistoryListBindingImpl stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable History item);
}
