/*
 * Abstract base for a selected-region row. The constructor receives an image and a text view but
 * passes only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.history.model.SelectRegion;

/**
 * Base for a selected-region row. Subclasses implement setSelectedRegion, which accepts null.
 */
public abstract class VhSelectRegionBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public VhSelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView templates, AppCompatTextView my_info) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Declared here so callers can set an item through the base type.
   */
  public abstract void setSelectedRegion(@Nullable SelectRegion item);
}
