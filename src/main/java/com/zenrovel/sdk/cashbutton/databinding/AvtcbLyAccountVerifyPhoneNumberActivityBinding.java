// Written in the form that Android view binding generates for layout/avtcb_ly_account_verify_phone_number_activity.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binding for a FrameLayout-rooted layout whose one required child is another FrameLayout,
 * reachable as avtCpAvpnaLyContentView.
 */
public final class AvtcbLyAccountVerifyPhoneNumberActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avtCpAvpnaLyContentView;

  private AvtcbLyAccountVerifyPhoneNumberActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avtCpAvpnaLyContentView) {
    this.rootView = rootView;
    this.avtCpAvpnaLyContentView = avtCpAvpnaLyContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only shapes the layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.avtcb_ly_account_verify_phone_number_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so that the failure path can name it.
      id = R.id.avt_cp_avpna_ly_content_view;
      FrameLayout avtCpAvpnaLyContentView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAvpnaLyContentView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AvtcbLyAccountVerifyPhoneNumberActivityBinding((FrameLayout) rootView, avtCpAvpnaLyContentView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, here ending in
    // id/avt_cp_avpna_ly_content_view, and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
