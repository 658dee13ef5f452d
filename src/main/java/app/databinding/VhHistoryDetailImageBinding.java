/*
 * Abstract binding for a history detail image row that only exposes its AppCompatImageView; it
 * declares no variables, and DEFAULT_VALUE is fixed to 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class VhHistoryDetailImageBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  public final AppCompatImageView imageView;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public VhHistoryDetailImageBinding(Object paramObject, View paramView, int paramInt, AppCompatImageView paramAppCompatImageView)
  {
    super(paramObject, paramView, paramInt);
    imageView = paramAppCompatImageView;
  }
}
