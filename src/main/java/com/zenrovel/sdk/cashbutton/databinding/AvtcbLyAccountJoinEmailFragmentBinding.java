// Written in the form that Android view binding generates for layout/avtcb_ly_account_join_email_fragment.xml.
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
 * Gives typed access to four views of the email step layout plus its root; instances come only
 * from bind, which both inflate methods end in.
 */
public final class AvtcbLyAccountJoinEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpAjefIvActionBack;

  @NonNull
  public final EditText avtCpAjefEtEmail;

  /**
   * Typed as a plain View, so only View methods reach it without a cast.
   */
  @NonNull
  public final View avtCpAjefLineVerify;

  @NonNull
  public final Button avtCpAjefButtonNext;

  private AvtcbLyAccountJoinEmailFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpAjefIvActionBack, @NonNull EditText avtCpAjefEtEmail, @NonNull View avtCpAjefLineVerify, @NonNull Button avtCpAjefButtonNext) {
    this.rootView = rootView;
    this.avtCpAjefIvActionBack = avtCpAjefIvActionBack;
    this.avtCpAjefEtEmail = avtCpAjefEtEmail;
    this.avtCpAjefLineVerify = avtCpAjefLineVerify;
    this.avtCpAjefButtonNext = avtCpAjefButtonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountJoinEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountJoinEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; attaching is done by hand below, and parent
    // must not be null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.avtcb_ly_account_join_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountJoinEmailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found and skips the later lookups.
    missingId: {
      id = R.id.avt_cp_ajef_iv_action_back;
      ImageView avtCpAjefIvActionBack = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjefIvActionBack == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajef_et_email;
      EditText avtCpAjefEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjefEtEmail == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajef_line_verify;
      View avtCpAjefLineVerify = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjefLineVerify == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajef_button_next;
      Button avtCpAjefButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjefButtonNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every id was found.
      return new AvtcbLyAccountJoinEmailFragmentBinding((LinearLayout) rootView, avtCpAjefIvActionBack, avtCpAjefEtEmail, avtCpAjefLineVerify, avtCpAjefButtonNext);
    }
    // Reached only through a break; if the email field alone is absent, the message ends with the
    // resource name of avt_cp_ajef_et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
