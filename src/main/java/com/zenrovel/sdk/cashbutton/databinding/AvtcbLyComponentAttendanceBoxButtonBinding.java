// Written in the form that Android view binding generates for layout/avtcb_ly_component_attendance_box_button.xml.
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
 * Binds layout avtcb_ly_component_attendance_box_button, whose FrameLayout root must contain the
 * two views held here. inflate creates the tree and delegates to bind. bind checks the frame and
 * then the quantity text, and throws a NullPointerException with the resource name of the first
 * one missing.
 */
public final class AvtcbLyComponentAttendanceBoxButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avtCpCabblAttendanceBoxFrame;

  @NonNull
  public final TextView avtCpCabblAttendanceBoxQuantity;

  private AvtcbLyComponentAttendanceBoxButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avtCpCabblAttendanceBoxFrame, @NonNull TextView avtCpCabblAttendanceBoxQuantity) {
    this.rootView = rootView;
    this.avtCpCabblAttendanceBoxFrame = avtCpCabblAttendanceBoxFrame;
    this.avtCpCabblAttendanceBoxQuantity = avtCpCabblAttendanceBoxQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentAttendanceBoxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentAttendanceBoxButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_attendance_box_button, parent, false);
    // Attaching is done here rather than by the inflater, and parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentAttendanceBoxButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: if both ids are missing, the frame's id is the one
      // named in the exception.
      id = R.id.avt_cp_cabbl_attendance_box_frame;
      FrameLayout avtCpCabblAttendanceBoxFrame = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCabblAttendanceBoxFrame == null) {
        break missingId;
      }

      id = R.id.avt_cp_cabbl_attendance_box_quantity;
      TextView avtCpCabblAttendanceBoxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCabblAttendanceBoxQuantity == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a FrameLayout fails here with
      // ClassCastException after both lookups pass.
      return new AvtcbLyComponentAttendanceBoxButtonBinding((FrameLayout) rootView, avtCpCabblAttendanceBoxFrame, avtCpCabblAttendanceBoxQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
