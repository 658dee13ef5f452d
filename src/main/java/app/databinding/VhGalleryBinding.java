/*
 * Abstract binding for a gallery page that holds a PhotoView and the CommonGallery it shows.
 * VhGalleryBindingImpl stores mGallery in setGallery and loads its Uri into photoView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.selmerex.koreamapv2.renew.vo.CommonGallery;

public abstract class VhGalleryBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  public CommonGallery mGallery;
  public final PhotoView photoView;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public VhGalleryBinding(Object paramObject, View paramView, int paramInt, PhotoView paramPhotoView)
  {
    super(paramObject, paramView, paramInt);
    photoView = paramPhotoView;
  }
  
  public abstract void setGallery(CommonGallery paramCommonGallery);
}
