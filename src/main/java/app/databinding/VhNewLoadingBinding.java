/*
 * Abstract binding for the loading row, with a constructor that only forwards its arguments to
 * ViewDataBinding and two inflate entry points.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no view fields, for layouts whose only bound view is the root.
 */
public abstract class VhNewLoadingBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public VhNewLoadingBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }

  public static VhNewLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VhNewLoadingBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.vh_new_loading, root, attachToRoot, null);
  }

  public static VhNewLoadingBinding inflate(android.view.LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root is returned unattached and receives
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }
}
