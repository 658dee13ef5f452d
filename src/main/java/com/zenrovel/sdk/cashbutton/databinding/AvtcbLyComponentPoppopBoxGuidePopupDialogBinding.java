// Written in the form that Android view binding generates for layout/avtcb_ly_component_poppop_box_guide_popup_dialog.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds layout avtcb_ly_component_poppop_box_guide_popup_dialog, which has a close image, a
 * warning text, a LinearLayout and a SwitchCompat. bind is the only way to create an instance, and
 * it requires all four views.
 */
public final class AvtcbLyComponentPoppopBoxGuidePopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avtCpCpbgpdIvClose;

  @NonNull
  public final TextView avtCpCpbgpdWarnText;

  @NonNull
  public final LinearLayout avtCpCpbgpdLyCashpopService;

  /**
   * androidx SwitchCompat, so a layout that declares a different switch class would fail to
   * compile here or fail at bind.
   */
  @NonNull
  public final SwitchCompat avtCpCpbgpdSwitchCashpopService;

  /**
   * Copies the four views in bind's order; no checks happen here.
   */
  private AvtcbLyComponentPoppopBoxGuidePopupDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView avtCpCpbgpdIvClose, @NonNull TextView avtCpCpbgpdWarnText, @NonNull LinearLayout avtCpCpbgpdLyCashpopService, @NonNull SwitchCompat avtCpCpbgpdSwitchCashpopService) {
    this.rootView = rootView;
    this.avtCpCpbgpdIvClose = avtCpCpbgpdIvClose;
    this.avtCpCpbgpdWarnText = avtCpCpbgpdWarnText;
    this.avtCpCpbgpdLyCashpopService = avtCpCpbgpdLyCashpopService;
    this.avtCpCpbgpdSwitchCashpopService = avtCpCpbgpdSwitchCashpopService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxGuidePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxGuidePopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_poppop_box_guide_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentPoppopBoxGuidePopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_cpbgpd_iv_close;
      ImageView avtCpCpbgpdIvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdIvClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_warn_text;
      TextView avtCpCpbgpdWarnText = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdWarnText == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_ly_cashpop_service;
      LinearLayout avtCpCpbgpdLyCashpopService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdLyCashpopService == null) {
        break missingId;
      }

      id = R.id.avt_cp_cpbgpd_switch_cashpop_service;
      SwitchCompat avtCpCpbgpdSwitchCashpopService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCpbgpdSwitchCashpopService == null) {
        break missingId;
      }

      return new AvtcbLyComponentPoppopBoxGuidePopupDialogBinding((LinearLayout) rootView, avtCpCpbgpdIvClose, avtCpCpbgpdWarnText, avtCpCpbgpdLyCashpopService, avtCpCpbgpdSwitchCashpopService);
    }
    // id still holds the failed lookup's value, and getResourceName expands it to the full
    // resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
