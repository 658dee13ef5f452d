// Written in the form that Android view binding generates for layout/avtcb_ly_account_verify_phone_number_input_fragment.xml.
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
 * Binding for a LinearLayout-rooted layout with a close icon, a phone-number EditText, a plain
 * View and a next button. It uses the same view types in the same order as the recovery phone
 * binding, but with its own layout and IDs.
 */
public final class AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpAvpnifIvActionClose;

  @NonNull
  public final EditText avtCpAvpnifEtPhoneNumber;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View avtCpAvpnifLineVerify;

  @NonNull
  public final Button avtCpAvpnifButtonNext;

  /**
   * Called only from bind, with each argument already checked for null.
   */
  private AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpAvpnifIvActionClose, @NonNull EditText avtCpAvpnifEtPhoneNumber, @NonNull View avtCpAvpnifLineVerify, @NonNull Button avtCpAvpnifButtonNext) {
    this.rootView = rootView;
    this.avtCpAvpnifIvActionClose = avtCpAvpnifIvActionClose;
    this.avtCpAvpnifEtPhoneNumber = avtCpAvpnifEtPhoneNumber;
    this.avtCpAvpnifLineVerify = avtCpAvpnifLineVerify;
    this.avtCpAvpnifButtonNext = avtCpAvpnifButtonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout params are left to whoever adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // and still return the layout root, which is what bind must be given.
    View root = inflater.inflate(R.layout.avtcb_ly_account_verify_phone_number_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, while id holds
    // the ID of the view just searched.
    missingId: {
      id = R.id.avt_cp_avpnif_iv_action_close;
      ImageView avtCpAvpnifIvActionClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAvpnifIvActionClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_avpnif_et_phone_number;
      EditText avtCpAvpnifEtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAvpnifEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.avt_cp_avpnif_line_verify;
      View avtCpAvpnifLineVerify = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAvpnifLineVerify == null) {
        break missingId;
      }

      // Example: if the close icon, the EditText and the line view are found but the button is
      // not, id is R.id.avt_cp_avpnif_button_next when the break runs, so the message names the
      // button.
      id = R.id.avt_cp_avpnif_button_next;
      Button avtCpAvpnifButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAvpnifButtonNext == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding((LinearLayout) rootView, avtCpAvpnifIvActionClose, avtCpAvpnifEtPhoneNumber, avtCpAvpnifLineVerify, avtCpAvpnifButtonNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
