/*
 * Abstract binding for a gallery item layout. It holds the single rounded image view that a
 * subclass hands to the constructor, on top of the ViewDataBinding base state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;

public abstract class VhNewHistoryGalleryBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  public final SelectableRoundedImageView galleryImage;

  public VhNewHistoryGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableRoundedImageView galleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
  }
}
