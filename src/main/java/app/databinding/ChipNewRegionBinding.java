/*
 * Abstract binding base that keeps the one Chip passed in by a subclass and exposes it as a final
 * field. The static block assigns the DEFAULT_VALUE constant.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Holds the single Chip of the layout. DEFAULT_VALUE is always 0.
 */
public abstract class ChipNewRegionBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  public final Chip chip;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public ChipNewRegionBinding(Object paramObject, View paramView, int paramInt, Chip paramChip)
  {
    super(paramObject, paramView, paramInt);
    chip = paramChip;
  }
}
