// Written in the form that Android view binding generates for layout/avtcb_ly_profile_age_activity.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView;

/**
 * Binds the profile age layout: a LinearLayout root holding a header, an age EditText, a plain
 * View, an age range TextView and a next button, all required. Both inflate overloads end in bind,
 * which is the only place instances are built.
 */
public final class AvtcbLyProfileAgeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView avtCpPaaHeader;

  @NonNull
  public final EditText avtCpPaaEtAge;

  /**
   * Typed as plain View, so the cast in bind accepts any view class under avt_cp_paa_line_verify.
   */
  @NonNull
  public final View avtCpPaaLineVerify;

  @NonNull
  public final TextView avtCpPaaTvAgeRange;

  @NonNull
  public final Button avtCpPaaButtonNext;

  private AvtcbLyProfileAgeActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderView avtCpPaaHeader, @NonNull EditText avtCpPaaEtAge, @NonNull View avtCpPaaLineVerify, @NonNull TextView avtCpPaaTvAgeRange, @NonNull Button avtCpPaaButtonNext) {
    this.rootView = rootView;
    this.avtCpPaaHeader = avtCpPaaHeader;
    this.avtCpPaaEtAge = avtCpPaaEtAge;
    this.avtCpPaaLineVerify = avtCpPaaLineVerify;
    this.avtCpPaaTvAgeRange = avtCpPaaTvAgeRange;
    this.avtCpPaaButtonNext = avtCpPaaButtonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyProfileAgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyProfileAgeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root, not parent, and bind needs that root;
    // addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.avtcb_ly_profile_age_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyProfileAgeActivityBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and id is set before each so a break names the missing
    // view. For example, if the header and avt_cp_paa_et_age are found but avt_cp_paa_line_verify
    // is not, the third lookup breaks, the message names that id, and the last two views are never
    // searched.
    missingId: {
      id = R.id.avt_cp_paa_header;
      HeaderView avtCpPaaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_paa_et_age;
      EditText avtCpPaaEtAge = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaaEtAge == null) {
        break missingId;
      }

      id = R.id.avt_cp_paa_line_verify;
      View avtCpPaaLineVerify = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaaLineVerify == null) {
        break missingId;
      }

      id = R.id.avt_cp_paa_tv_age_range;
      TextView avtCpPaaTvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaaTvAgeRange == null) {
        break missingId;
      }

      id = R.id.avt_cp_paa_button_next;
      Button avtCpPaaButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (avtCpPaaButtonNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new AvtcbLyProfileAgeActivityBinding((LinearLayout) rootView, avtCpPaaHeader, avtCpPaaEtAge, avtCpPaaLineVerify, avtCpPaaTvAgeRange, avtCpPaaButtonNext);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
