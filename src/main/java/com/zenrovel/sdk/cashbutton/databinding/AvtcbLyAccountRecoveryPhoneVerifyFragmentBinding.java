// Written in the form that Android view binding generates for layout/avtcb_ly_account_recovery_phone_verify_fragment.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * findViewById; the constructor is private, so every instance comes from bind.
 */
public final class AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpArpvfIvActionBack;

  @NonNull
  public final EditText avtCpArpvfEtPhoneNumber;

  @NonNull
  public final View avtCpArpvfLineVerify;

  @NonNull
  public final Button avtCpArpvfButtonNext;

  /**
   * Only bind calls this, after checking that each view was found, so no field is ever left null.
   */
  private AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpArpvfIvActionBack, @NonNull EditText avtCpArpvfEtPhoneNumber, @NonNull View avtCpArpvfLineVerify, @NonNull Button avtCpArpvfButtonNext) {
    this.rootView = rootView;
    this.avtCpArpvfIvActionBack = avtCpArpvfIvActionBack;
    this.avtCpArpvfEtPhoneNumber = avtCpArpvfEtPhoneNumber;
    this.avtCpArpvfLineVerify = avtCpArpvfLineVerify;
    this.avtCpArpvfButtonNext = avtCpArpvfButtonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // is false so the returned View is the layout root, which bind needs, and the attaching is
    // done on the next lines instead.
    View root = inflater.inflate(R.layout.avtcb_ly_account_recovery_phone_verify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still names the first view that was not found.
    missingId: {
      id = R.id.avt_cp_arpvf_iv_action_back;
      ImageView avtCpArpvfIvActionBack = ViewBindings.findChildViewById(rootView, id);
      if (avtCpArpvfIvActionBack == null) {
        break missingId;
      }

      id = R.id.avt_cp_arpvf_et_phone_number;
      EditText avtCpArpvfEtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (avtCpArpvfEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.avt_cp_arpvf_line_verify;
      View avtCpArpvfLineVerify = ViewBindings.findChildViewById(rootView, id);
      if (avtCpArpvfLineVerify == null) {
        break missingId;
      }

      id = R.id.avt_cp_arpvf_button_next;
      Button avtCpArpvfButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (avtCpArpvfButtonNext == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding((LinearLayout) rootView, avtCpArpvfIvActionBack, avtCpArpvfEtPhoneNumber, avtCpArpvfLineVerify, avtCpArpvfButtonNext);
    }
    // Example: if the EditText lookup returns null, id is still R.id.avt_cp_arpvf_et_phone_number,
    // and the message ends with its full resource name in the form
    // package:id/avt_cp_arpvf_et_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
