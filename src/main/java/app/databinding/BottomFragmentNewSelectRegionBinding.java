/*
 * Declares view references and three bound variables for a region panel, plus static inflate
 * methods. A subclass maps the layout's views into the constructor. Its setters store a variable,
 * mark a dirty bit and request a rebind. Each binding pass reads region info from
 * selectRegionViewModel to set button visibility, icon tint and the title.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel;
import com.selmerex.koreamapv2.renew.viewmodel.main.NewSelectRegionViewModel;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;

/**
 * Base for the main region screen. Views are final and fixed at construction. The three variables
 * are public and writable, so assigning them directly skips the abstract setters that subclasses
 * implement.
 */
public abstract class BottomFragmentNewSelectRegionBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final Chip firstChip;

  public final Chip secondChip;

  public final ConstraintLayout rootLayout;

  public final Group regionGroup;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final SpinKitView loadingView;

  public final AppCompatTextView regionTitleView;

  /**
   * Read only when a history button is clicked and passed on unchecked, so a null region reaches
   * the view model.
   */
  public LocalRegion localRegion;

  /**
   * Used only by the delete click, which does nothing unless both view models are set.
   */
  public NewMainViewModel mainViewModel;

  /**
   * Supplies the region info LiveData behind every view update. While it is null, the subclass
   * hides the second and third buttons and both icons and clears the title.
   */
  public NewSelectRegionViewModel selectRegionViewModel;

  /**
   * Views are stored as given; none is checked for null here.
   */
  public BottomFragmentNewSelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      Chip firstChip, Chip secondChip, ConstraintLayout rootLayout, Group regionGroup,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, SpinKitView loadingView,
      AppCompatTextView regionTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.rootLayout = rootLayout;
    this.regionGroup = regionGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.loadingView = loadingView;
    this.regionTitleView = regionTitleView;
  }

  public abstract void setLocalRegion(LocalRegion localRegion);

  public abstract void setMainViewModel(NewMainViewModel mainViewModel);

  public abstract void setSelectRegionViewModel(
      NewSelectRegionViewModel selectRegionViewModel);

  /**
   * Inflates the layout with a null binding component and casts the result; with attachToRoot true
   * the new views are added to root.
   */
  public static BottomFragmentNewSelectRegionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BottomFragmentNewSelectRegionBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.bottom_fragment_new_select_region, root, attachToRoot, null);
  }

  /**
   * Uses no parent, so layout params a parent would supply are not applied.
   */
  public static BottomFragmentNewSelectRegionBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
