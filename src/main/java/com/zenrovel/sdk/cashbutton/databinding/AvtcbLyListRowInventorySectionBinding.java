// Written in the form that Android view binding generates for layout/avtcb_ly_list_row_inventory_section.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds a section row holding a plain View and a name text view, under a LinearLayout root.
 * Instances exist only after bind has found both children.
 */
public final class AvtcbLyListRowInventorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members are reachable through this field without a cast. Any
   * view class placed under this ID in the layout satisfies bind.
   */
  @NonNull
  public final View avtCpLrislViewLine;

  @NonNull
  public final TextView avtCpLrislTvName;

  /**
   * Stores the root and both children. Each one passed a null check in bind first.
   */
  private AvtcbLyListRowInventorySectionBinding(@NonNull LinearLayout rootView, @NonNull View avtCpLrislViewLine, @NonNull TextView avtCpLrislTvName) {
    this.rootView = rootView;
    this.avtCpLrislViewLine = avtCpLrislViewLine;
    this.avtCpLrislTvName = avtCpLrislTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyListRowInventorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyListRowInventorySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the call return the section root itself,
    // which is what bind expects. A true attachToParent then adds it to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.avtcb_ly_list_row_inventory_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyListRowInventorySectionBinding bind(@NonNull View rootView) {
    int id;
    // If the line view is missing, the name view is never looked up. The error names
    // avt_cp_lrisl_view_line even when both views are absent.
    missingId: {
      id = R.id.avt_cp_lrisl_view_line;
      View avtCpLrislViewLine = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrislViewLine == null) {
        break missingId;
      }

      id = R.id.avt_cp_lrisl_tv_name;
      TextView avtCpLrislTvName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpLrislTvName == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type, after
      // both children have been found.
      return new AvtcbLyListRowInventorySectionBinding((LinearLayout) rootView, avtCpLrislViewLine, avtCpLrislTvName);
    }
    // Reached only through a break, with id holding the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
