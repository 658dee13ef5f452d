// Written in the form that Android view binding generates for layout/avtcb_ly_component_cash_box_button.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds layout avtcb_ly_component_cash_box_button: a FrameLayout root containing a FrameLayout
 * frame and a TextView quantity. inflate creates the tree, and bind resolves the frame and then
 * the quantity text. bind throws a NullPointerException naming the first id not found.
 */
public final class AvtcbLyComponentCashBoxButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avtCpCcbblCashBoxFrame;

  @NonNull
  public final TextView avtCpCcbblCashBoxQuantity;

  private AvtcbLyComponentCashBoxButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avtCpCcbblCashBoxFrame, @NonNull TextView avtCpCcbblCashBoxQuantity) {
    this.rootView = rootView;
    this.avtCpCcbblCashBoxFrame = avtCpCcbblCashBoxFrame;
    this.avtCpCcbblCashBoxQuantity = avtCpCcbblCashBoxQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashBoxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller receives an unattached root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentCashBoxButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_cash_box_button, parent, false);
    // Needs a non-null parent; the view is added here because the inflater was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashBoxButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids are searched below rootView, so the frame found here is a descendant, never the
      // root FrameLayout itself.
      id = R.id.avt_cp_ccbbl_cash_box_frame;
      FrameLayout avtCpCcbblCashBoxFrame = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCcbblCashBoxFrame == null) {
        break missingId;
      }

      id = R.id.avt_cp_ccbbl_cash_box_quantity;
      TextView avtCpCcbblCashBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCcbblCashBoxQuantity == null) {
        break missingId;
      }

      return new AvtcbLyComponentCashBoxButtonBinding((FrameLayout) rootView, avtCpCcbblCashBoxFrame, avtCpCcbblCashBoxQuantity);
    }
    // Example: with the frame present but avt_cp_ccbbl_cash_box_quantity absent, id holds the
    // quantity id and the message ends in id/avt_cp_ccbbl_cash_box_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
