// Written in the form that Android view binding generates for layout/avtcb_ly_profile_email_activity.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView;

/**
 * Binds the profile email layout: a LinearLayout root holding a header, an email EditText, a plain
 * View and a confirm button, all required. bind builds every instance, and both inflate overloads
 * end in it.
 */
public final class AvtcbLyProfileEmailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView avtCpPeaHeader;

  @NonNull
  public final EditText avtCpPeaEtEmail;

  /**
   * Declared as plain View, so any view class under avt_cp_pea_line_verify passes the cast in
   * bind.
   */
  @NonNull
  public final View avtCpPeaLineVerify;

  @NonNull
  public final Button avtCpPeaButtonConfirm;

  private AvtcbLyProfileEmailActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderView avtCpPeaHeader, @NonNull EditText avtCpPeaEtEmail, @NonNull View avtCpPeaLineVerify, @NonNull Button avtCpPeaButtonConfirm) {
    this.rootView = rootView;
    this.avtCpPeaHeader = avtCpPeaHeader;
    this.avtCpPeaEtEmail = avtCpPeaEtEmail;
    this.avtCpPeaLineVerify = avtCpPeaLineVerify;
    this.avtCpPeaButtonConfirm = avtCpPeaButtonConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyProfileEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyProfileEmailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so that inflate returns the layout root that bind expects; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.avtcb_ly_profile_email_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyProfileEmailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order, and id is set before each. For example, if the header is
    // found but avt_cp_pea_et_email is not, the second lookup breaks, the exception names that id,
    // and the line view and button are never searched.
    missingId: {
      id = R.id.avt_cp_pea_header;
      HeaderView avtCpPeaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPeaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_pea_et_email;
      EditText avtCpPeaEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPeaEtEmail == null) {
        break missingId;
      }

      id = R.id.avt_cp_pea_line_verify;
      View avtCpPeaLineVerify = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPeaLineVerify == null) {
        break missingId;
      }

      id = R.id.avt_cp_pea_button_confirm;
      Button avtCpPeaButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPeaButtonConfirm == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new AvtcbLyProfileEmailActivityBinding((LinearLayout) rootView, avtCpPeaHeader, avtCpPeaEtEmail, avtCpPeaLineVerify, avtCpPeaButtonConfirm);
    }
    // The full package:type/entry name from getResourceName goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
