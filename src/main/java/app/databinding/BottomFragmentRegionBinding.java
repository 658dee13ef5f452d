/*
 * Holds view references for a row layout with fill-color, history-list and delete buttons, a
 * divider and a title, and inflates that layout. The subclass maps views from the layout into the
 * constructor, which forwards component, root and field count to ViewDataBinding and stores five
 * of the six views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * View references of a color row. The second AppCompatTextView argument is kept in no field of
 * this class.
 */
public abstract class BottomFragmentRegionBinding
  extends ViewDataBinding
{
  /**
   * Always 0, set once in the static block.
   */
  public static final int DEFAULT_VALUE;
  public final LinearLayout btnFillColor;
  public final LinearLayout btnShowHistoryList;
  public final AppCompatImageButton delete;
  public final View divider;
  public final AppCompatTextView title;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * Argument order differs from the subclass's slot order: the first LinearLayout becomes
   * btnFillColor and the first text view becomes title.
   */
  public BottomFragmentRegionBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, AppCompatImageButton paramAppCompatImageButton, View paramView2, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    super(paramObject, paramView, paramInt);
    btnFillColor = paramLinearLayout1;
    btnShowHistoryList = paramLinearLayout2;
    delete = paramAppCompatImageButton;
    divider = paramView2;
    title = paramAppCompatTextView1;
  }

  public static BottomFragmentRegionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BottomFragmentRegionBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.bottom_fragment_region, root, attachToRoot, null);
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  public static BottomFragmentRegionBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
