// Written in the form that Android view binding generates for layout/avtcb_ly_component_snooze_setting_popup_dialog.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;

/**
 * Binds layout avtcb_ly_component_snooze_setting_popup_dialog, which has a SwitchCompat and two
 * TextViews under a LinearLayout. bind creates an instance only when all three are found.
 */
public final class AvtcbLyComponentSnoozeSettingPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat avtCpAlcsspdCashButtonSwitch;

  /**
   * Two TextView fields follow; they have the same type, so only the argument order in bind keeps
   * the description and the close view apart.
   */
  @NonNull
  public final TextView avtCpAlcsspdTvDescription;

  @NonNull
  public final TextView avtCpAlcsspdClose;

  /**
   * Stores the three views unchecked; bind has already confirmed each is non-null.
   */
  private AvtcbLyComponentSnoozeSettingPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat avtCpAlcsspdCashButtonSwitch, @NonNull TextView avtCpAlcsspdTvDescription, @NonNull TextView avtCpAlcsspdClose) {
    this.rootView = rootView;
    this.avtCpAlcsspdCashButtonSwitch = avtCpAlcsspdCashButtonSwitch;
    this.avtCpAlcsspdTvDescription = avtCpAlcsspdTvDescription;
    this.avtCpAlcsspdClose = avtCpAlcsspdClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentSnoozeSettingPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentSnoozeSettingPopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_snooze_setting_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentSnoozeSettingPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_alcsspd_cash_button_switch;
      SwitchCompat avtCpAlcsspdCashButtonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAlcsspdCashButtonSwitch == null) {
        break missingId;
      }

      id = R.id.avt_cp_alcsspd_tv_description;
      TextView avtCpAlcsspdTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAlcsspdTvDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_alcsspd_close;
      TextView avtCpAlcsspdClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpAlcsspdClose == null) {
        break missingId;
      }

      return new AvtcbLyComponentSnoozeSettingPopupDialogBinding((LinearLayout) rootView, avtCpAlcsspdCashButtonSwitch, avtCpAlcsspdTvDescription, avtCpAlcsspdClose);
    }
    // The message includes the resource name of the first id that failed, not a list of all
    // missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
