// Written in the form that Android view binding generates for layout/avtcb_ly_offerwall_view_activity.xml.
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
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView;

/**
 * Binds the offerwall view activity layout: a LinearLayout root and fourteen required views,
 * running from a header and two images through nine text views to two buttons and a banner view.
 * bind is the only place instances are built, and both inflate overloads end in it.
 */
public final class AvtcbLyOfferwallViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView avtCpOvaHeader;

  @NonNull
  public final ImageView avtCpOvaIvImage;

  @NonNull
  public final ImageView avtCpOvaIvBadge;

  /**
   * Bound from R.id.tv_offerwall_title, one of two ids here without the avt_cp_ova_ prefix; the
   * other is avt_cp_fmf_linear_banner_view. bind searches for it fourth.
   */
  @NonNull
  public final TextView tvOfferwallTitle;

  @NonNull
  public final TextView avtCpOvaTvReward;

  @NonNull
  public final TextView avtCpOvaTvActionType;

  @NonNull
  public final TextView avtCpOvaTvDescription;

  @NonNull
  public final TextView avtCpOvaTvDetailDescription;

  @NonNull
  public final TextView avtCpOvaTvHide;

  @NonNull
  public final TextView avtCpOvaTvClose;

  @NonNull
  public final TextView avtCpOvaTvRewardInquiry;

  @NonNull
  public final Button avtCpOvaButtonValidate;

  @NonNull
  public final Button avtCpOvaButtonConfirm;

  @NonNull
  public final LinearBannerView avtCpFmfLinearBannerView;

  /**
   * Only stores references; bind null-checks every argument before calling it, so the NonNull
   * annotations hold.
   */
  private AvtcbLyOfferwallViewActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderView avtCpOvaHeader, @NonNull ImageView avtCpOvaIvImage, @NonNull ImageView avtCpOvaIvBadge, @NonNull TextView tvOfferwallTitle, @NonNull TextView avtCpOvaTvReward, @NonNull TextView avtCpOvaTvActionType, @NonNull TextView avtCpOvaTvDescription, @NonNull TextView avtCpOvaTvDetailDescription, @NonNull TextView avtCpOvaTvHide, @NonNull TextView avtCpOvaTvClose, @NonNull TextView avtCpOvaTvRewardInquiry, @NonNull Button avtCpOvaButtonValidate, @NonNull Button avtCpOvaButtonConfirm, @NonNull LinearBannerView avtCpFmfLinearBannerView) {
    this.rootView = rootView;
    this.avtCpOvaHeader = avtCpOvaHeader;
    this.avtCpOvaIvImage = avtCpOvaIvImage;
    this.avtCpOvaIvBadge = avtCpOvaIvBadge;
    this.tvOfferwallTitle = tvOfferwallTitle;
    this.avtCpOvaTvReward = avtCpOvaTvReward;
    this.avtCpOvaTvActionType = avtCpOvaTvActionType;
    this.avtCpOvaTvDescription = avtCpOvaTvDescription;
    this.avtCpOvaTvDetailDescription = avtCpOvaTvDetailDescription;
    this.avtCpOvaTvHide = avtCpOvaTvHide;
    this.avtCpOvaTvClose = avtCpOvaTvClose;
    this.avtCpOvaTvRewardInquiry = avtCpOvaTvRewardInquiry;
    this.avtCpOvaButtonValidate = avtCpOvaButtonValidate;
    this.avtCpOvaButtonConfirm = avtCpOvaButtonConfirm;
    this.avtCpFmfLinearBannerView = avtCpFmfLinearBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is also the view the inflate methods
    // attach.
    return rootView;
  }

  @NonNull
  public static AvtcbLyOfferwallViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so root layout attributes that depend on a parent are not applied,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyOfferwallViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, and bind expects
    // that root. addView below attaches it when requested.
    View root = inflater.inflate(R.layout.avtcb_ly_offerwall_view_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyOfferwallViewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, and id is set before each, so a break leaves it
    // naming the first view not found. For example, if every view through avt_cp_ova_tv_reward
    // exists but avt_cp_ova_tv_action_type does not, the sixth lookup breaks, the message names
    // that id, and the remaining eight are never searched.
    missingId: {
      id = R.id.avt_cp_ova_header;
      // findChildViewById looks only among the descendants of rootView. Its generic result is cast
      // on assignment, so a view of the wrong class under this id throws ClassCastException
      // instead of reaching the break.
      HeaderView avtCpOvaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_iv_image;
      ImageView avtCpOvaIvImage = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaIvImage == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_iv_badge;
      ImageView avtCpOvaIvBadge = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaIvBadge == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_title;
      TextView tvOfferwallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_reward;
      TextView avtCpOvaTvReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvReward == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_action_type;
      TextView avtCpOvaTvActionType = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvActionType == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_description;
      TextView avtCpOvaTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_detail_description;
      TextView avtCpOvaTvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvDetailDescription == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_hide;
      TextView avtCpOvaTvHide = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvHide == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_close;
      TextView avtCpOvaTvClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_tv_reward_inquiry;
      TextView avtCpOvaTvRewardInquiry = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaTvRewardInquiry == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_button_validate;
      // Looked up as Button, so a plain TextView under this id fails the cast instead of being
      // bound.
      Button avtCpOvaButtonValidate = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaButtonValidate == null) {
        break missingId;
      }

      id = R.id.avt_cp_ova_button_confirm;
      Button avtCpOvaButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avtCpOvaButtonConfirm == null) {
        break missingId;
      }

      id = R.id.avt_cp_fmf_linear_banner_view;
      // This is the last lookup; bind builds the binding only after all fourteen succeed.
      LinearBannerView avtCpFmfLinearBannerView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFmfLinearBannerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new AvtcbLyOfferwallViewActivityBinding((LinearLayout) rootView, avtCpOvaHeader, avtCpOvaIvImage, avtCpOvaIvBadge, tvOfferwallTitle, avtCpOvaTvReward, avtCpOvaTvActionType, avtCpOvaTvDescription, avtCpOvaTvDetailDescription, avtCpOvaTvHide, avtCpOvaTvClose, avtCpOvaTvRewardInquiry, avtCpOvaButtonValidate, avtCpOvaButtonConfirm, avtCpFmfLinearBannerView);
    }
    // getResourceName returns the full package:type/entry form, so the message points at the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
