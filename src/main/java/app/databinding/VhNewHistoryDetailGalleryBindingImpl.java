/*
 * Loads one gallery image into an image view and sends clicks to the history detail view model.
 * setViewModel raises bit 0x1, setHistoryDetailGallery raises 0x2, and invalidateAll sets 0x4.
 * executeBindings reloads the image through AppUtils.loadImageWithOptions on 0x2 or 0x4, and
 * attaches the click listener on 0x4. onItemClick ignores the bound gallery item: it reads the
 * view model's current history detail and passes that detail's gallery to clickPhoto.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel;

import app.util.AppUtils;
import app.ui.click.ItemClickListener;

public class VhNewHistoryDetailGalleryBindingImpl extends VhNewHistoryDetailGalleryBinding implements ItemClickListener.ItemClickCallback {

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback1;

  // State
  public long mDirtyFlags = -1L;
  public VhNewHistoryDetailGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Uses two slots, the root layout at 0 and the image at 1, with no id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private VhNewHistoryDetailGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new app.ui.click.ItemClickListener(this, 1);
    // mCallback1 has just been built with id 1 and this binding as its callback. The 0x4 flag set
    // here makes the first executeBindings attach it to the image.
    invalidateAll();
  }

  // Whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks every binding dirty.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The 0x4 bit gates listener setup and sits inside the 0x6 image mask, so a full
      // invalidation also reloads the image.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // No observed fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(NewHistoryDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // This bit is in neither mask, so setting the view model alone reloads nothing. onItemClick
      // reads the field fresh on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setHistoryDetailGallery(com.selmerex.koreamapv2.renew.vo.HistoryDetailGallery HistoryDetailGallery) {
    this.mHistoryDetailGallery = HistoryDetailGallery;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  // Pushes the dirty variables into the views.
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed together under the lock, so a later setter's bit is kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Uri historyDetailGalleryUri = null;
    com.selmerex.koreamapv2.renew.vo.HistoryDetailGallery historyDetailGallery = mHistoryDetailGallery;

    // Mask 0x6 means a new gallery item or a full invalidation. With a null gallery item the uri
    // stays null and is still passed to the loader.
    if ((dirtyFlags & 0x6L) != 0) {

        if (historyDetailGallery != null) {
          // read historyDetailGallery.uri
          historyDetailGalleryUri = historyDetailGallery.getUri();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.image.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      AppUtils.loadImageWithOptions(this.image, historyDetailGalleryUri, false, false);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onItemClick(int id, View view) {
        com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel vm = mViewModel;
        // viewModel.historyDetail != null
        boolean viewModelHistoryDetailJavaLangObjectNull = false;
        // viewModel.historyDetail
        androidx.lifecycle.LiveData<com.selmerex.koreamapv2.renew.vo.HistoryDetail> viewModelHistoryDetail = null;
        // viewModel.historyDetail.getValue()
        com.selmerex.koreamapv2.renew.vo.HistoryDetail viewModelHistoryDetailGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel viewModel = null;

        viewModelJavaLangObjectNull = (vm) != (null);
        // Each step is null-checked: a missing view model, a missing historyDetail LiveData or a
        // missing current value means the click does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModelHistoryDetail = vm.getHistoryDetail();

            viewModelHistoryDetailJavaLangObjectNull = (viewModelHistoryDetail) != (null);
            if (viewModelHistoryDetailJavaLangObjectNull) {

                viewModel = vm;
                // getValue returns whatever the LiveData holds at click time. The gallery passed
                // on therefore comes from the latest detail, not from the item bound to this view.
                viewModelHistoryDetailGetValue = viewModelHistoryDetail.getValue();

                if (viewModelHistoryDetailGetValue != null) {
                    viewModel.clickPhoto(viewModelHistoryDetailGetValue.getGallery());
                }
            }
        }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
        flag 1 (0x2L): historyDetailGallery
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
