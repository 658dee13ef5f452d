// Written in the form that Android view binding generates for layout/avtcb_ly_account_join_gender_fragment.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Holds the eight views of the gender step layout plus its root; every field is final and set once
 * in the private constructor, so a binding never mixes views from two inflations.
 */
public final class AvtcbLyAccountJoinGenderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpAjgfIvActionBack;

  /**
   * The male group is bound as three fields, the container plus its image and label, and bind
   * checks all three, so removing either child from the layout fails binding even if the container
   * stays.
   */
  @NonNull
  public final LinearLayout avtCpAjgfLyGenderMale;

  @NonNull
  public final ImageView avtCpAjgfIvGenderMale;

  @NonNull
  public final TextView avtCpAjgfTvGenderMale;

  /**
   * The female group follows the same three-field pattern, looked up after all three male views.
   */
  @NonNull
  public final LinearLayout avtCpAjgfLyGenderFemale;

  @NonNull
  public final ImageView avtCpAjgfIvGenderFemale;

  @NonNull
  public final TextView avtCpAjgfTvGenderFemale;

  @NonNull
  public final Button avtCpAjgfButtonNext;

  private AvtcbLyAccountJoinGenderFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpAjgfIvActionBack, @NonNull LinearLayout avtCpAjgfLyGenderMale, @NonNull ImageView avtCpAjgfIvGenderMale, @NonNull TextView avtCpAjgfTvGenderMale, @NonNull LinearLayout avtCpAjgfLyGenderFemale, @NonNull ImageView avtCpAjgfIvGenderFemale, @NonNull TextView avtCpAjgfTvGenderFemale, @NonNull Button avtCpAjgfButtonNext) {
    this.rootView = rootView;
    this.avtCpAjgfIvActionBack = avtCpAjgfIvActionBack;
    this.avtCpAjgfLyGenderMale = avtCpAjgfLyGenderMale;
    this.avtCpAjgfIvGenderMale = avtCpAjgfIvGenderMale;
    this.avtCpAjgfTvGenderMale = avtCpAjgfTvGenderMale;
    this.avtCpAjgfLyGenderFemale = avtCpAjgfLyGenderFemale;
    this.avtCpAjgfIvGenderFemale = avtCpAjgfIvGenderFemale;
    this.avtCpAjgfTvGenderFemale = avtCpAjgfTvGenderFemale;
    this.avtCpAjgfButtonNext = avtCpAjgfButtonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root that went into bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountJoinGenderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountJoinGenderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; the root is added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_account_join_gender_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountJoinGenderFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the last id tried.
    int id;
    // A labeled block: break jumps past the constructor call straight to the exception, the only
    // other exit.
    missingId: {
      id = R.id.avt_cp_ajgf_iv_action_back;
      ImageView avtCpAjgfIvActionBack = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfIvActionBack == null) {
        break missingId;
      }

      // Lookups run in field order and the first null ends the search; with both the male
      // container and its image missing, only avt_cp_ajgf_ly_gender_male is reported.
      id = R.id.avt_cp_ajgf_ly_gender_male;
      LinearLayout avtCpAjgfLyGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfLyGenderMale == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajgf_iv_gender_male;
      ImageView avtCpAjgfIvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfIvGenderMale == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajgf_tv_gender_male;
      TextView avtCpAjgfTvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfTvGenderMale == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajgf_ly_gender_female;
      LinearLayout avtCpAjgfLyGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfLyGenderFemale == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajgf_iv_gender_female;
      ImageView avtCpAjgfIvGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfIvGenderFemale == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajgf_tv_gender_female;
      TextView avtCpAjgfTvGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfTvGenderFemale == null) {
        break missingId;
      }

      id = R.id.avt_cp_ajgf_button_next;
      Button avtCpAjgfButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAjgfButtonNext == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, so swapping two
      // of the same type would still compile.
      return new AvtcbLyAccountJoinGenderFragmentBinding((LinearLayout) rootView, avtCpAjgfIvActionBack, avtCpAjgfLyGenderMale, avtCpAjgfIvGenderMale, avtCpAjgfTvGenderMale, avtCpAjgfLyGenderFemale, avtCpAjgfIvGenderFemale, avtCpAjgfTvGenderFemale, avtCpAjgfButtonNext);
    }
    // getResourceName gives the full resource name, so the message tells which layout id was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the type a caller must catch to survive a layout without
    // these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
