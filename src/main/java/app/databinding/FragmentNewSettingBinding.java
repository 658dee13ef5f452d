/*
 * Defines the settings tab binding's ten views as final fields, which the constructor sets, and
 * two bindable variables, a view model and a fragment. FragmentNewSettingBindingImpl maps the
 * layout slots into the constructor and implements setViewModel. That setter marks the binding
 * dirty and requests a rebind, so the version text and click handling follow the current view
 * model. setFragment only stores its value.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment;
import com.selmerex.koreamapv2.renew.viewmodel.setting.SettingViewModel;

/**
 * Views and variables of the settings tab (fragment_new_setting); FragmentNewSettingBindingImpl fills them.
 */
public abstract class FragmentNewSettingBinding extends ViewDataBinding {
  public final AppCompatImageView ivProfile;
  /**
   * Named progressBar but filled from the pbProfile parameter, which the subclass takes from slot
   * 10.
   */
  public final ContentLoadingProgressBar progressBar;
  public final MaterialToolbar toolbar;
  public final AppCompatTextView reviewView;
  public final AppCompatTextView tvAppVersion;
  public final AppCompatTextView sendMailView;
  public final AppCompatTextView myInfoView;
  public final AppCompatTextView visitHistoryView;
  public final AppCompatTextView paymentView;
  public final AppCompatTextView termsView;

  @Bindable
  protected SettingViewModel viewModel;

  @Bindable
  protected NewSettingFragment fragment;

  public FragmentNewSettingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivProfile,
      ContentLoadingProgressBar pbProfile, MaterialToolbar toolbar, AppCompatTextView reviewView,
      AppCompatTextView tvAppVersion, AppCompatTextView sendMailView, AppCompatTextView myInfoView,
      AppCompatTextView visitHistoryView, AppCompatTextView paymentView, AppCompatTextView termsView) {
    super(bindingComponent, root, localFieldCount);
    this.ivProfile = ivProfile;
    this.progressBar = pbProfile;
    this.toolbar = toolbar;
    this.reviewView = reviewView;
    this.tvAppVersion = tvAppVersion;
    this.sendMailView = sendMailView;
    this.myInfoView = myInfoView;
    this.visitHistoryView = visitHistoryView;
    this.paymentView = paymentView;
    this.termsView = termsView;
  }

  /**
   * Abstract so that the subclass can set its dirty bit, notify and request a rebind when the view
   * model changes.
   */
  public abstract void setViewModel(SettingViewModel viewModel);

  public SettingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Unlike setViewModel, this only assigns the field, with no dirty bit, notification or rebind,
   * so the layout does not update from it.
   */
  public void setFragment(NewSettingFragment fragment) {
    this.fragment = fragment;
  }

  public NewSettingFragment getFragment() {
    return fragment;
  }
}
