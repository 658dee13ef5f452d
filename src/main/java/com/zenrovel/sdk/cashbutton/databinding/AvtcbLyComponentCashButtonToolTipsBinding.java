// Written in the form that Android view binding generates for layout/avtcb_ly_component_cash_button_tool_tips.xml.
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
 * Holds typed references to the views of layout avtcb_ly_component_cash_button_tool_tips. The
 * constructor is private, so every instance comes from bind, and bind builds one only after all
 * four child lookups succeed.
 */
public final class AvtcbLyComponentCashButtonToolTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout avtCpBaseLyBubbleTips;

  @NonNull
  public final TextView avtCpBaseIvBubbleTipsMessage;

  @NonNull
  public final ImageView avtCpBaseIvBubbleTipsClose;

  @NonNull
  public final ImageView avtCpBaseTooltipsPointer;

  /**
   * Stores the views exactly as bind passes them and checks nothing itself, so the non-null
   * promise on each field depends on bind.
   */
  private AvtcbLyComponentCashButtonToolTipsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout avtCpBaseLyBubbleTips, @NonNull TextView avtCpBaseIvBubbleTipsMessage, @NonNull ImageView avtCpBaseIvBubbleTipsClose, @NonNull ImageView avtCpBaseTooltipsPointer) {
    this.rootView = rootView;
    this.avtCpBaseLyBubbleTips = avtCpBaseLyBubbleTips;
    this.avtCpBaseIvBubbleTipsMessage = avtCpBaseIvBubbleTipsMessage;
    this.avtCpBaseIvBubbleTipsClose = avtCpBaseIvBubbleTipsClose;
    this.avtCpBaseTooltipsPointer = avtCpBaseTooltipsPointer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentCashButtonToolTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent only supplies layout parameters, then adds the
   * root by hand when attachToParent is true. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static AvtcbLyComponentCashButtonToolTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_cash_button_tool_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentCashButtonToolTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_base_ly_bubble_tips;
      LinearLayout avtCpBaseLyBubbleTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseLyBubbleTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_iv_bubble_tips_message;
      TextView avtCpBaseIvBubbleTipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseIvBubbleTipsMessage == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_iv_bubble_tips_close;
      ImageView avtCpBaseIvBubbleTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseIvBubbleTipsClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_base_tooltips_pointer;
      ImageView avtCpBaseTooltipsPointer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseTooltipsPointer == null) {
        break missingId;
      }

      return new AvtcbLyComponentCashButtonToolTipsBinding((FrameLayout) rootView, avtCpBaseLyBubbleTips, avtCpBaseIvBubbleTipsMessage, avtCpBaseIvBubbleTipsClose, avtCpBaseTooltipsPointer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so that the
    // exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
