/*
 * Holds view references and the view model of a bottom sheet layout for a subclass that binds the
 * model's region name into titleText. The constructor forwards component, root and field count to
 * ViewDataBinding and keeps four of the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.renew.ui.custom.MultiMotionLayout;

/**
 * Base for the color selection screen. Views are passed in this parameter order, and each subclass
 * supplies setViewModel for mViewModel.
 */
public abstract class BottomFragmentAfterSelectColorBinding extends ViewDataBinding {

  public final View divider;
  public final MultiMotionLayout motionLayout;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView titleText;
  /**
   * Read on each binding pass and on each click, so it can be null until setViewModel runs.
   */
  public com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel mViewModel;

  public BottomFragmentAfterSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIcon, MultiMotionLayout motionLayout, AppCompatTextView subtitle,
      AppCompatTextView title, AppCompatTextView titleText, AppCompatTextView subtitleText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.motionLayout = motionLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Writing mViewModel directly skips the subclass's dirty bit and rebind request.
   */
  public abstract void setViewModel(
      com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel ViewModel);

}
