package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no view fields or constants. paramInt goes to ViewDataBinding unchanged.
 */
public abstract class BareBinding
  extends ViewDataBinding
{
  public BareBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
}
