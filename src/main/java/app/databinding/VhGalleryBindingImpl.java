/*
 * Loads a CommonGallery's Uri into the PhotoView of a gallery page. setGallery stores the gallery,
 * sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the
 * flags. If either bit was set, it passes the Uri, or null when there is no gallery, to
 * AppUtils.loadImageWithOptions with both boolean options false.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.vo.CommonGallery;
import androidx.databinding.DataBindingComponent;

public class VhGalleryBindingImpl
  extends VhGalleryBinding
{
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  
  public VhGalleryBindingImpl(DataBindingComponent paramBindingComponent, View paramView)
  {
    // No id map is passed, so both slots, the root at 0 and the PhotoView at 1, are found by
    // binding tags.
    this(paramBindingComponent, paramView, ViewDataBinding.mapBindings(paramBindingComponent, paramView, 2, null, null));
  }
  
  // Takes the views mapped from the layout; index 0 is the root
  private VhGalleryBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    super(paramBindingComponent, paramView, 0, (PhotoView)bindings[1]);
    photoView.setTag(null);
    mboundView0 = (ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Copies and clears the flags under the lock, so a setGallery arriving during binding marks
      // the next pass.
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Uri uri = null;
    CommonGallery localCommonGallery = mGallery;
    long l2 = l1 & 0x3;
    if ((l2 != 0L) && (localCommonGallery != null)) {
      uri = localCommonGallery.getUri();
    }
    if (l2 != 0L) {
      AppUtils.loadImageWithOptions(photoView, uri, false, false);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns 2 over any pending bits; 2 still passes the mask of 3, so the image is loaded
      // again.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public void setGallery(CommonGallery paramCommonGallery)
  {
    mGallery = paramCommonGallery;
    synchronized (this)
    {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  
  /**
   * No fields are observed, so changes are never handled here.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
