// Written in the form that Android view binding generates for layout/avtcb_ly_component_banner_reward_cpc.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.HouseBannerView;

/**
 * Binds layout avtcb_ly_component_banner_reward_cpc to a HouseBannerView, a FrameLayout and a
 * TextView under a FrameLayout root. inflate builds the tree, and bind resolves the three views by
 * id in that order. bind throws a NullPointerException that names the first one missing, and only
 * when all three are found does the private constructor run.
 */
public final class AvtcbLyComponentBannerRewardCpcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HouseBannerView avtCpCbrlHouseBanner;

  @NonNull
  public final FrameLayout avtCpCbrlFrameRewardBanner;

  @NonNull
  public final TextView avtCpCbrlRewardCpcBannerPoint;

  private AvtcbLyComponentBannerRewardCpcBinding(@NonNull FrameLayout rootView, @NonNull HouseBannerView avtCpCbrlHouseBanner, @NonNull FrameLayout avtCpCbrlFrameRewardBanner, @NonNull TextView avtCpCbrlRewardCpcBannerPoint) {
    this.rootView = rootView;
    this.avtCpCbrlHouseBanner = avtCpCbrlHouseBanner;
    this.avtCpCbrlFrameRewardBanner = avtCpCbrlFrameRewardBanner;
    this.avtCpCbrlRewardCpcBannerPoint = avtCpCbrlRewardCpcBannerPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentBannerRewardCpcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, so the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentBannerRewardCpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from it without
    // adding the view. Attaching, if asked, happens in the addView step below.
    View root = inflater.inflate(R.layout.avtcb_ly_component_banner_reward_cpc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentBannerRewardCpcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after break. The
      // HouseBannerView is checked first.
      id = R.id.avt_cp_cbrl_house_banner;
      // A view found with this id whose class is not HouseBannerView throws ClassCastException on
      // assignment instead of reaching the null check.
      HouseBannerView avtCpCbrlHouseBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlHouseBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbrl_frame_reward_banner;
      FrameLayout avtCpCbrlFrameRewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlFrameRewardBanner == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbrl_reward_cpc_banner_point;
      TextView avtCpCbrlRewardCpcBannerPoint = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbrlRewardCpcBannerPoint == null) {
        break missingId;
      }

      return new AvtcbLyComponentBannerRewardCpcBinding((FrameLayout) rootView, avtCpCbrlHouseBanner, avtCpCbrlFrameRewardBanner, avtCpCbrlRewardCpcBannerPoint);
    }
    // Example: if the house banner and frame exist but avt_cp_cbrl_reward_cpc_banner_point does
    // not, id holds that id and the message ends in id/avt_cp_cbrl_reward_cpc_banner_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
