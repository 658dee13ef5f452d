// Written in the form that Android view binding generates for layout/avtcb_ly_offerwall_main_fragment.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.AttendanceBoxButtonView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView;
import com.zenrovel.sdk.cashbutton.core.widget.SwipeViewPager;

/**
 * Binds the offerwall main layout. bind looks up six required views under a FrameLayout root and
 * keeps them as final public fields, and both inflate overloads end in bind.
 */
public final class AvtcbLyOfferwallMainFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is typed FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderView avtCpOmfHeader;

  @NonNull
  public final LinearLayout avtCpOmfLyTab;

  @NonNull
  public final SwipeViewPager avtCpOmfVpContent;

  @NonNull
  public final LinearLayout avtCpOmfLyBottom;

  @NonNull
  public final AttendanceBoxButtonView avtCpOmfBaseAttendanceBoxButton;

  @NonNull
  public final TextView avtCpOmfButtonOpenExternalOfferwall;

  private AvtcbLyOfferwallMainFragmentBinding(@NonNull FrameLayout rootView, @NonNull HeaderView avtCpOmfHeader, @NonNull LinearLayout avtCpOmfLyTab, @NonNull SwipeViewPager avtCpOmfVpContent, @NonNull LinearLayout avtCpOmfLyBottom, @NonNull AttendanceBoxButtonView avtCpOmfBaseAttendanceBoxButton, @NonNull TextView avtCpOmfButtonOpenExternalOfferwall) {
    this.rootView = rootView;
    this.avtCpOmfHeader = avtCpOmfHeader;
    this.avtCpOmfLyTab = avtCpOmfLyTab;
    this.avtCpOmfVpContent = avtCpOmfVpContent;
    this.avtCpOmfLyBottom = avtCpOmfLyBottom;
    this.avtCpOmfBaseAttendanceBoxButton = avtCpOmfBaseAttendanceBoxButton;
    this.avtCpOmfButtonOpenExternalOfferwall = avtCpOmfButtonOpenExternalOfferwall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyOfferwallMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters for the root and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyOfferwallMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind needs; with
    // attach true, inflate would return parent instead. addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.avtcb_ly_offerwall_main_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyOfferwallMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, with id holding the id being
    // searched. For example, if the header is found but avt_cp_omf_ly_tab is not, the second
    // lookup breaks, the exception names that id, and the later four views are never searched.
    missingId: {
      id = R.id.avt_cp_omf_header;
      // findChildViewById searches only the views below rootView, and its generic result is cast
      // on assignment, so a view of another class under this id throws ClassCastException rather
      // than breaking.
      HeaderView avtCpOmfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_ly_tab;
      LinearLayout avtCpOmfLyTab = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfLyTab == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_vp_content;
      SwipeViewPager avtCpOmfVpContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfVpContent == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_ly_bottom;
      LinearLayout avtCpOmfLyBottom = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfLyBottom == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_base_attendance_box_button;
      AttendanceBoxButtonView avtCpOmfBaseAttendanceBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfBaseAttendanceBoxButton == null) {
        break missingId;
      }

      id = R.id.avt_cp_omf_button_open_external_offerwall;
      TextView avtCpOmfButtonOpenExternalOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOmfButtonOpenExternalOfferwall == null) {
        break missingId;
      }

      return new AvtcbLyOfferwallMainFragmentBinding((FrameLayout) rootView, avtCpOmfHeader, avtCpOmfLyTab, avtCpOmfVpContent, avtCpOmfLyBottom, avtCpOmfBaseAttendanceBoxButton, avtCpOmfButtonOpenExternalOfferwall);
    }
    // getResourceName gives the full package:type/entry name, so the NullPointerException message
    // names the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
