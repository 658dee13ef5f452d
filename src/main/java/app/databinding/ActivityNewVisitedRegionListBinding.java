/*
 * Abstract binding base for the new visited region list layout; it only passes its constructor
 * arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewVisitedRegionListBinding
  extends ViewDataBinding
{
  public ActivityNewVisitedRegionListBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
}
