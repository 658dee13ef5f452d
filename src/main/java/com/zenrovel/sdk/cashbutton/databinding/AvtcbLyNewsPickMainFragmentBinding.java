// Written in the form that Android view binding generates for layout/avtcb_ly_news_pick_main_fragment.xml.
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
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;

/**
 * Holds the views of the news pick layout after bind has checked them; the constructor is private,
 * so instances come only from the static inflate and bind methods.
 */
public final class AvtcbLyNewsPickMainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComplexListView avtCpNpmfWrapList;

  private AvtcbLyNewsPickMainFragmentBinding(@NonNull FrameLayout rootView, @NonNull ComplexListView avtCpNpmfWrapList) {
    this.rootView = rootView;
    this.avtCpNpmfWrapList = avtCpNpmfWrapList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyNewsPickMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyNewsPickMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout parameters for the root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.avtcb_ly_news_pick_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyNewsPickMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.avt_cp_npmf_wrap_list;
      ComplexListView avtCpNpmfWrapList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpNpmfWrapList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even when the list view was found.
      return new AvtcbLyNewsPickMainFragmentBinding((FrameLayout) rootView, avtCpNpmfWrapList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
