/*
 * Binds the gallery layout to a GalleryViewModel so the ViewPager2 shows the view model's image
 * list. setViewModel stores the model and sets flag 0x2. A change in the observed image list
 * LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x4. Any of these makes
 * executeBindings re-read the model, re-register the LiveData observer in local slot 0 and hand
 * the current list to AppUtils.setPagerItems. All flag access happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.gallery.GalleryViewModel;

import app.util.AppUtils;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the toolbar and the count text are listed here. The pager at slot 1 and the root at
    // slot 0 are not, for four slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_count, 3);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // State
  public long mDirtyFlags = -1L;
  public ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the image list LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the pager's tag once mapBindings has placed it in slot 1.
    this.viewPager.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
      // 0x4 lies outside the two named flags but inside the 0x7 mask that executeBindings tests. A
      // full pass therefore runs even when no view model has been set.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // Local field 0 is viewModel.imageUrlList.
  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        androidx.lifecycle.LiveData<java.util.List<com.selmerex.koreamapv2.renew.vo.CommonGallery>> viewModelImageUrlList = (androidx.lifecycle.LiveData<java.util.List<com.selmerex.koreamapv2.renew.vo.CommonGallery>>) object;
        // Any other fieldId on the list is ignored and reported as no change.
        if (fieldId == 0) {
          synchronized(this) {
            // Bit 0x1 marks the list as changed; OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void setViewModel(GalleryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies this binding's property listeners; the requestRebind that follows then runs a pass,
    // which the 0x2 bit set above lets through the mask.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  // Pushes the dirty variables into the views.
  @Override
  public void executeBindings() {
    // The flags are read and cleared in one locked step. A change that arrives during the pass
    // sets a fresh bit and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selmerex.koreamapv2.renew.viewmodel.gallery.GalleryViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.util.List<com.selmerex.koreamapv2.renew.vo.CommonGallery>> viewModelImageUrlList = null;
    java.util.List<com.selmerex.koreamapv2.renew.vo.CommonGallery> viewModelImageUrlListGetValue = null;

    // Mask 0x7 covers a list change, a new view model and invalidateAll. For example, setViewModel
    // alone leaves 0x2, which passes this test.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageUrlList
          viewModelImageUrlList = viewModel.getImageUrlList();
        }
        // Runs even with a null list, so the observer on a previous view model's LiveData is
        // dropped. Registration routes later list changes to onFieldChange as local field 0.
        updateLiveDataRegistration(0, viewModelImageUrlList);

        if (viewModelImageUrlList != null) {
          // read viewModel.imageUrlList.getValue()
          viewModelImageUrlListGetValue = viewModelImageUrlList.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Receives null when there is no view model or the LiveData holds no value yet.
      AppUtils.setPagerItems(this.viewPager, viewModelImageUrlListGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.imageUrlList
      flag 1 (0x2L): viewModel
  flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
