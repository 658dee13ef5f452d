// Written in the form that Android view binding generates for layout/avtcb_ly_component_poppop_box_button.xml.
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
 * Binds layout avtcb_ly_component_poppop_box_button, whose FrameLayout root holds a second
 * FrameLayout and a TextView, both looked up by bind.
 */
public final class AvtcbLyComponentPoppopBoxButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested FrameLayout, distinct from the root; bind finds it by id among the root's
   * descendants.
   */
  @NonNull
  public final FrameLayout avtCpCpbblPopPopBoxButtonFrame;

  @NonNull
  public final TextView avtCpCpbblPopPopBoxQuantity;

  private AvtcbLyComponentPoppopBoxButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avtCpCpbblPopPopBoxButtonFrame, @NonNull TextView avtCpCpbblPopPopBoxQuantity) {
    this.rootView = rootView;
    this.avtCpCpbblPopPopBoxButtonFrame = avtCpCpbblPopPopBoxButtonFrame;
    this.avtCpCpbblPopPopBoxQuantity = avtCpCpbblPopPopBoxQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_poppop_box_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_cpbbl_pop_pop_box_button_frame;
      FrameLayout avtCpCpbblPopPopBoxButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbblPopPopBoxButtonFrame == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbbl_pop_pop_box_quantity;
      TextView avtCpCpbblPopPopBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbblPopPopBoxQuantity == null) {
        break missingId;
      }

      return new AvtcbLyComponentPoppopBoxButtonBinding((FrameLayout) rootView, avtCpCpbblPopPopBoxButtonFrame, avtCpCpbblPopPopBoxQuantity);
    }
    // Converts the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
