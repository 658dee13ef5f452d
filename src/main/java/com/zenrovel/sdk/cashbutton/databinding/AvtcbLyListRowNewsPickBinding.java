// Written in the form that Android view binding generates for layout/avtcb_ly_list_row_news_pick.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds one news row: three text views, a thumbnail image and a FrameLayout, all under a
 * LinearLayout root. All five child references are found and checked once in bind, then kept
 * unchanged.
 */
public final class AvtcbLyListRowNewsPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avtCpLrnplTvTitle;

  @NonNull
  public final TextView avtCpLrnplTvGroup;

  @NonNull
  public final TextView avtCpLrnplTvDate;

  @NonNull
  public final ImageView avtCpLrnplIvThumbnail;

  /**
   * A FrameLayout rather than a single view, so callers can place or toggle content inside it.
   * bind only requires that it exists under this ID.
   */
  @NonNull
  public final FrameLayout avtCpLrnplLyLoading;

  /**
   * Every argument arrives non-null, because bind returns through this constructor only after all
   * five lookups succeed.
   */
  private AvtcbLyListRowNewsPickBinding(@NonNull LinearLayout rootView, @NonNull TextView avtCpLrnplTvTitle, @NonNull TextView avtCpLrnplTvGroup, @NonNull TextView avtCpLrnplTvDate, @NonNull ImageView avtCpLrnplIvThumbnail, @NonNull FrameLayout avtCpLrnplLyLoading) {
    this.rootView = rootView;
    this.avtCpLrnplTvTitle = avtCpLrnplTvTitle;
    this.avtCpLrnplTvGroup = avtCpLrnplTvGroup;
    this.avtCpLrnplTvDate = avtCpLrnplTvDate;
    this.avtCpLrnplIvThumbnail = avtCpLrnplIvThumbnail;
    this.avtCpLrnplLyLoading = avtCpLrnplLyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowNewsPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowNewsPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and attached separately, so the returned root is always the
    // row's own view. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_news_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowNewsPickBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom in field order. A break on the first null skips all later
    // lookups and carries the current id to the error path.
    missingId: {
      id = R.id.avt_cp_lrnpl_tv_title;
      TextView avtCpLrnplTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnplTvTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrnpl_tv_group;
      TextView avtCpLrnplTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnplTvGroup == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrnpl_tv_date;
      TextView avtCpLrnplTvDate = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnplTvDate == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrnpl_iv_thumbnail;
      ImageView avtCpLrnplIvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnplIvThumbnail == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrnpl_ly_loading;
      // The view found under this ID must be a FrameLayout. A different type fails with
      // ClassCastException here, rather than raising the missing-view error.
      FrameLayout avtCpLrnplLyLoading = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrnplLyLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field and getRoot type. A root of another
      // type throws ClassCastException.
      return new AvtcbLyListRowNewsPickBinding((LinearLayout) rootView, avtCpLrnplTvTitle, avtCpLrnplTvGroup, avtCpLrnplTvDate, avtCpLrnplIvThumbnail, avtCpLrnplLyLoading);
    }
    // Example: with title and group present but the date missing, id is R.id.avt_cp_lrnpl_tv_date,
    // and the exception ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
