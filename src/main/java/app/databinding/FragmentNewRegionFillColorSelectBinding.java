/*
 * Exposes a color image, a chip group and a title of a region color-selection step, plus two view
 * model slots that subclasses fill through the two abstract setters. The constructor takes the
 * three views in that order, and the local field count comes from the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorSelectViewModel;
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel;

public abstract class FragmentNewRegionFillColorSelectBinding extends ViewDataBinding {
  public final AppCompatImageView colorImageView;

  public final ChipGroup chipGroup;

  public final MaterialTextView titleView;

  /**
   * Both view model fields are mutable, unlike the views, and start null.
   */
  public NewRegionFillColorViewModel fillColorViewModel;

  public NewRegionFillColorSelectViewModel selectViewModel;

  public FragmentNewRegionFillColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView colorImageView, ChipGroup chipGroup, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorImageView = colorImageView;
    this.chipGroup = chipGroup;
    this.titleView = titleView;
  }

  public abstract void setFillColorViewModel(
      NewRegionFillColorViewModel fillColorViewModel);

  public abstract void setSelectViewModel(
      NewRegionFillColorSelectViewModel selectViewModel);
}
