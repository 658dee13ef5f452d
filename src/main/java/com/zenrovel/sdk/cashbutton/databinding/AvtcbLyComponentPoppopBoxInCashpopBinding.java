// Written in the form that Android view binding generates for layout/avtcb_ly_component_poppop_box_in_cashpop.xml.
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
 * Binds layout avtcb_ly_component_poppop_box_in_cashpop, an icon ImageView and a quantity TextView
 * under a LinearLayout root, and guarantees both exist once constructed.
 */
public final class AvtcbLyComponentPoppopBoxInCashpopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpCpbticlPoppopBoxIcon;

  @NonNull
  public final TextView avtCpCpbticlPopPopBoxQuantity;

  /**
   * Receives the views already checked by bind; the constructor is private, so no caller can pass
   * nulls in.
   */
  private AvtcbLyComponentPoppopBoxInCashpopBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpCpbticlPoppopBoxIcon, @NonNull TextView avtCpCpbticlPopPopBoxQuantity) {
    this.rootView = rootView;
    this.avtCpCpbticlPoppopBoxIcon = avtCpCpbticlPoppopBoxIcon;
    this.avtCpCpbticlPopPopBoxQuantity = avtCpCpbticlPopPopBoxQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxInCashpopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxInCashpopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_poppop_box_in_cashpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxInCashpopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_cpbticl_poppop_box_icon;
      ImageView avtCpCpbticlPoppopBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbticlPoppopBoxIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbticl_pop_pop_box_quantity;
      TextView avtCpCpbticlPopPopBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbticlPopPopBoxQuantity == null) {
        break missingId;
      }

      return new AvtcbLyComponentPoppopBoxInCashpopBinding((LinearLayout) rootView, avtCpCpbticlPoppopBoxIcon, avtCpCpbticlPopPopBoxQuantity);
    }
    // Expands the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
