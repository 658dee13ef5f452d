// Written in the form that Android view binding generates for layout/avtcb_ly_component_banner_native_ad.xml.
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
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

/**
 * Binds layout avtcb_ly_component_banner_native_ad to ten typed views under a FrameLayout root,
 * including the imported NativeAdView and MediaView types. inflate produces the tree, and bind
 * resolves each view by id in declaration order. bind stops at the first absent view with a
 * NullPointerException that names it. The fields are final, so a binding never changes which views
 * it points to, and binding a new tree needs a new bind call.
 */
public final class AvtcbLyComponentBannerNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdView avtCpCbnaLyNative;

  @NonNull
  public final MediaView avtCpCbnlMedia;

  @NonNull
  public final LinearLayout avtCpCbnlLyTitle;

  @NonNull
  public final ImageView avtCpCbnlIvIcon;

  @NonNull
  public final TextView avtCpCbnlTvTitle;

  @NonNull
  public final TextView avtCpCbnlTvDescription;

  /**
   * Typed as plain View, so any view class at avt_cp_cbnl_line_reward binds without a class check.
   */
  @NonNull
  public final View avtCpCbnlLineReward;

  @NonNull
  public final LinearLayout avtCpCbnlLyReward;

  @NonNull
  public final TextView avtCpCbnlTvRewardTypeTitle;

  @NonNull
  public final TextView avtCpCbnlTvReward;

  /**
   * The four TextView and two LinearLayout parameters are matched by position only. Reordering the
   * arguments in bind would still compile but store views in the wrong fields.
   */
  private AvtcbLyComponentBannerNativeAdBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView avtCpCbnaLyNative, @NonNull MediaView avtCpCbnlMedia, @NonNull LinearLayout avtCpCbnlLyTitle, @NonNull ImageView avtCpCbnlIvIcon, @NonNull TextView avtCpCbnlTvTitle, @NonNull TextView avtCpCbnlTvDescription, @NonNull View avtCpCbnlLineReward, @NonNull LinearLayout avtCpCbnlLyReward, @NonNull TextView avtCpCbnlTvRewardTypeTitle, @NonNull TextView avtCpCbnlTvReward) {
    this.rootView = rootView;
    this.avtCpCbnaLyNative = avtCpCbnaLyNative;
    this.avtCpCbnlMedia = avtCpCbnlMedia;
    this.avtCpCbnlLyTitle = avtCpCbnlLyTitle;
    this.avtCpCbnlIvIcon = avtCpCbnlIvIcon;
    this.avtCpCbnlTvTitle = avtCpCbnlTvTitle;
    this.avtCpCbnlTvDescription = avtCpCbnlTvDescription;
    this.avtCpCbnlLineReward = avtCpCbnlLineReward;
    this.avtCpCbnlLyReward = avtCpCbnlLyReward;
    this.avtCpCbnlTvRewardTypeTitle = avtCpCbnlTvRewardTypeTitle;
    this.avtCpCbnlTvReward = avtCpCbnlTvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentBannerNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentBannerNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes the root's LayoutParams. The
    // addView step below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_component_banner_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentBannerNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written before each lookup, so on break it holds the lookup that failed. The
      // NativeAdView is checked first, so its absence is reported ahead of any other.
      id = R.id.avt_cp_cbna_ly_native;
      NativeAdView avtCpCbnaLyNative = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnaLyNative == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_media;
      MediaView avtCpCbnlMedia = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlMedia == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_ly_title;
      LinearLayout avtCpCbnlLyTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlLyTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_iv_icon;
      ImageView avtCpCbnlIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlIvIcon == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_tv_title;
      TextView avtCpCbnlTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlTvTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_tv_description;
      TextView avtCpCbnlTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlTvDescription == null) {
        break missingId;
      }

      // The target variable is View, so unlike the typed lookups around it this one cannot fail a
      // cast.
      id = R.id.avt_cp_cbnl_line_reward;
      View avtCpCbnlLineReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlLineReward == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_ly_reward;
      LinearLayout avtCpCbnlLyReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlLyReward == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_tv_reward_type_title;
      TextView avtCpCbnlTvRewardTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlTvRewardTypeTitle == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbnl_tv_reward;
      TextView avtCpCbnlTvReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbnlTvReward == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The root is cast to FrameLayout and
      // throws ClassCastException if the layout's root has another class.
      return new AvtcbLyComponentBannerNativeAdBinding((FrameLayout) rootView, avtCpCbnaLyNative, avtCpCbnlMedia, avtCpCbnlLyTitle, avtCpCbnlIvIcon, avtCpCbnlTvTitle, avtCpCbnlTvDescription, avtCpCbnlLineReward, avtCpCbnlLyReward, avtCpCbnlTvRewardTypeTitle, avtCpCbnlTvReward);
    }
    // Example: with every view present except avt_cp_cbnl_tv_reward, all nine earlier checks pass.
    // id then holds that last id, and the message ends in id/avt_cp_cbnl_tv_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
