// Written in the form that Android view binding generates for layout/avtcb_ly_inventory_main_fragment.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView;

/**
 * Binds the inventory main fragment layout to a header and a list of the module's own widget
 * types. Callers must use inflate or bind to get an instance, since both fields are set once in
 * the private constructor.
 */
public final class AvtcbLyInventoryMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView avtCpImfHeader;

  @NonNull
  public final ComplexListView avtCpImfWrapList;

  /**
   * Each argument has passed a null check in bind before it reaches this constructor.
   */
  private AvtcbLyInventoryMainFragmentBinding(@NonNull LinearLayout rootView, @NonNull HeaderView avtCpImfHeader, @NonNull ComplexListView avtCpImfWrapList) {
    this.rootView = rootView;
    this.avtCpImfHeader = avtCpImfHeader;
    this.avtCpImfWrapList = avtCpImfWrapList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyInventoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment. The caller must add getRoot
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyInventoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so bind can run on a detached root. When
    // attachToParent is true, it is added explicitly afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_inventory_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyInventoryMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: the header first, then the list. If both are absent, the
    // error names the header, because the first break leaves id at R.id.avt_cp_imf_header.
    missingId: {
      id = R.id.avt_cp_imf_header;
      HeaderView avtCpImfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpImfHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_imf_wrap_list;
      // The found view is returned as a ComplexListView without a cast check here. A view with
      // this ID but another type fails with ClassCastException at this assignment.
      ComplexListView avtCpImfWrapList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpImfWrapList == null) {
        break missingId;
      }

      return new AvtcbLyInventoryMainFragmentBinding((LinearLayout) rootView, avtCpImfHeader, avtCpImfWrapList);
    }
    // This point is reached only after a break. The resource name replaces the raw integer ID in
    // the exception text, so a layout mismatch is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
