// Written in the form that Android view binding generates for layout/avtcb_ly_account_register_fragment.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binding for a layout with a close icon and two buttons under a LinearLayout root; bind is the
 * only way to create it, and it throws rather than return a binding with a null view.
 */
public final class AvtcbLyAccountRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpArfIvActionClose;

  @NonNull
  public final Button avtCpArfButtonJoin;

  @NonNull
  public final Button avtCpArfButtonRecovery;

  /**
   * Private so that every instance holds views already checked by bind; the fields are final and
   * never reassigned afterwards.
   */
  private AvtcbLyAccountRegisterFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpArfIvActionClose, @NonNull Button avtCpArfButtonJoin, @NonNull Button avtCpArfButtonRecovery) {
    this.rootView = rootView;
    this.avtCpArfIvActionClose = avtCpArfIvActionClose;
    this.avtCpArfButtonJoin = avtCpArfButtonJoin;
    this.avtCpArfButtonRecovery = avtCpArfButtonRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root has no container layout params until some caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.avtcb_ly_account_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountRegisterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id keeps that view's ID for the
    // message below.
    missingId: {
      id = R.id.avt_cp_arf_iv_action_close;
      ImageView avtCpArfIvActionClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpArfIvActionClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_arf_button_join;
      Button avtCpArfButtonJoin = ViewBindings.findChildViewById(rootView, id);
      if (avtCpArfButtonJoin == null) {
        break missingId;
      }

      id = R.id.avt_cp_arf_button_recovery;
      Button avtCpArfButtonRecovery = ViewBindings.findChildViewById(rootView, id);
      if (avtCpArfButtonRecovery == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AvtcbLyAccountRegisterFragmentBinding((LinearLayout) rootView, avtCpArfIvActionClose, avtCpArfButtonJoin, avtCpArfButtonRecovery);
    }
    // If both buttons are missing, only the join button's ID is reported, because its lookup comes
    // first and breaks out before the recovery button is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
