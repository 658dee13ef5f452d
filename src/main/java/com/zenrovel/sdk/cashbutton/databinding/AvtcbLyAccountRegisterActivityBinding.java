// Written in the form that Android view binding generates for layout/avtcb_ly_account_register_activity.xml.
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
 * Binding for a layout whose FrameLayout root holds one required FrameLayout; instances are built
 * only by bind.
 */
public final class AvtcbLyAccountRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avtCpAraLyContentView;

  private AvtcbLyAccountRegisterActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avtCpAraLyContentView) {
    this.rootView = rootView;
    this.avtCpAraLyContentView = avtCpAraLyContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyAccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyAccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params suited to that parent
    // while returning the layout root itself, which bind requires; the explicit addView does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.avtcb_ly_account_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyAccountRegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, this block either returns the binding or falls through to the
    // error with id set to the content view's ID.
    missingId: {
      id = R.id.avt_cp_ara_ly_content_view;
      // findChildViewById searches below rootView, so the root FrameLayout itself cannot satisfy
      // this lookup even if it carried the same ID.
      FrameLayout avtCpAraLyContentView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAraLyContentView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new AvtcbLyAccountRegisterActivityBinding((FrameLayout) rootView, avtCpAraLyContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
