// Written in the form that Android view binding generates for layout/avtcb_ly_list_row_inventory.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds one inventory row, made of two images and three text views, under a LinearLayout root. The
 * private constructor means bind is the single place where the views are found and checked.
 */
public final class AvtcbLyListRowInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpLriIvImage;

  @NonNull
  public final TextView avtCpLriTvShop;

  @NonNull
  public final TextView avtCpLriTvName;

  @NonNull
  public final TextView avtCpLriTvExpireDatetime;

  /**
   * A second ImageView, kept separate from avtCpLriIvImage. Each is found under its own ID, so
   * neither can stand in for the other.
   */
  @NonNull
  public final ImageView avtCpLriIvBarcode;

  /**
   * Arguments arrive in the same order bind finds them, and all of them are already known to be
   * non-null.
   */
  private AvtcbLyListRowInventoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpLriIvImage, @NonNull TextView avtCpLriTvShop, @NonNull TextView avtCpLriTvName, @NonNull TextView avtCpLriTvExpireDatetime, @NonNull ImageView avtCpLriIvBarcode) {
    this.rootView = rootView;
    this.avtCpLriIvImage = avtCpLriIvImage;
    this.avtCpLriTvShop = avtCpLriTvShop;
    this.avtCpLriTvName = avtCpLriTvName;
    this.avtCpLriTvExpireDatetime = avtCpLriTvExpireDatetime;
    this.avtCpLriIvBarcode = avtCpLriIvBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row is neither parented nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, so bind always receives the row's own root view. Attachment
    // to parent, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowInventoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. When a view is missing, the break leaves the block with id
    // naming exactly that view.
    missingId: {
      id = R.id.avt_cp_lri_iv_image;
      // The search covers the descendants of rootView only. A root view that itself carried this
      // ID would not be matched.
      ImageView avtCpLriIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriIvImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_tv_shop;
      TextView avtCpLriTvShop = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriTvShop == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_tv_name;
      TextView avtCpLriTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriTvName == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_tv_expire_datetime;
      TextView avtCpLriTvExpireDatetime = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriTvExpireDatetime == null) {
        break missingId;
      }

      id = R.id.avt_cp_lri_iv_barcode;
      ImageView avtCpLriIvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLriIvBarcode == null) {
        break missingId;
      }

      // This return is reached only if all five lookups returned non-null. The cast of the root to
      // LinearLayout can still fail for a root of another type.
      return new AvtcbLyListRowInventoryBinding((LinearLayout) rootView, avtCpLriIvImage, avtCpLriTvShop, avtCpLriTvName, avtCpLriTvExpireDatetime, avtCpLriIvBarcode);
    }
    // Example: if the barcode image is missing, the four earlier views are found, id is
    // R.id.avt_cp_lri_iv_barcode, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
