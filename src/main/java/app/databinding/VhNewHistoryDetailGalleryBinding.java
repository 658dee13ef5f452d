/*
 * Declares the binding for one gallery image in a history detail. The subclass supplies a single
 * image view and implements the setters for two variables, a gallery item and a detail view model,
 * so that each setter stores its value and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel;
import com.selmerex.koreamapv2.renew.vo.HistoryDetailGallery;

public abstract class VhNewHistoryDetailGalleryBinding extends ViewDataBinding {

  public static final int $stable = 0;
  public final AppCompatImageView image;
  public HistoryDetailGallery mHistoryDetailGallery;
  public NewHistoryDetailViewModel mViewModel;

  public VhNewHistoryDetailGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setHistoryDetailGallery(HistoryDetailGallery HistoryDetailGallery);

  public abstract void setViewModel(NewHistoryDetailViewModel ViewModel);

}
