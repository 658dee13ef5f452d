// Written in the form that Android view binding generates for layout/avtcb_ly_feed_main_fragment.xml.
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView;
import com.zenrovel.sdk.cashbutton.core.widget.SwipeViewPager;

/**
 * Binds layout avtcb_ly_feed_main_fragment: a HeaderView, four TextViews, two LinearLayouts, an
 * ImageView and a SwipeViewPager under a LinearLayout root. Every one of the nine must be found by
 * bind before an instance exists.
 */
public final class AvtcbLyFeedMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's HeaderView class, looked up by id like the platform views.
   */
  @NonNull
  public final HeaderView avtCpFmfHeader;

  /**
   * The feed and news TextViews below are looked up one after the other, so if both are missing
   * only avt_cp_cfhl_button_feed is reported.
   */
  @NonNull
  public final TextView avtCpCfhlButtonFeed;

  @NonNull
  public final TextView avtCpCfhlButtonNews;

  /**
   * One of two LinearLayout fields; the bubble tips layout further down is the other, found later
   * in bind.
   */
  @NonNull
  public final LinearLayout avtCpCfhlFeedHeader;

  @NonNull
  public final TextView avtCpCfhlTvTotalReward;

  @NonNull
  public final TextView avtCpCfhlFeedInquiry;

  @NonNull
  public final LinearLayout avtCpCfhlLyBubbleTips;

  @NonNull
  public final ImageView avtCpCfhlIvBubbleNotifyClose;

  /**
   * The project's SwipeViewPager, last in bind's lookup order, so it is reported missing only when
   * every earlier view was found.
   */
  @NonNull
  public final SwipeViewPager avtCpCfhlVpContent;

  /**
   * Takes nine views in bind's order. The four TextView parameters are adjacent or near each
   * other, so reordering them would compile but would bind, for example, the news view into the
   * feed field; bind's argument list must follow this order.
   */
  private AvtcbLyFeedMainFragmentBinding(@NonNull LinearLayout rootView, @NonNull HeaderView avtCpFmfHeader, @NonNull TextView avtCpCfhlButtonFeed, @NonNull TextView avtCpCfhlButtonNews, @NonNull LinearLayout avtCpCfhlFeedHeader, @NonNull TextView avtCpCfhlTvTotalReward, @NonNull TextView avtCpCfhlFeedInquiry, @NonNull LinearLayout avtCpCfhlLyBubbleTips, @NonNull ImageView avtCpCfhlIvBubbleNotifyClose, @NonNull SwipeViewPager avtCpCfhlVpContent) {
    this.rootView = rootView;
    this.avtCpFmfHeader = avtCpFmfHeader;
    this.avtCpCfhlButtonFeed = avtCpCfhlButtonFeed;
    this.avtCpCfhlButtonNews = avtCpCfhlButtonNews;
    this.avtCpCfhlFeedHeader = avtCpCfhlFeedHeader;
    this.avtCpCfhlTvTotalReward = avtCpCfhlTvTotalReward;
    this.avtCpCfhlFeedInquiry = avtCpCfhlFeedInquiry;
    this.avtCpCfhlLyBubbleTips = avtCpCfhlLyBubbleTips;
    this.avtCpCfhlIvBubbleNotifyClose = avtCpCfhlIvBubbleNotifyClose;
    this.avtCpCfhlVpContent = avtCpCfhlVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyFeedMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyFeedMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_feed_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyFeedMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avt_cp_fmf_header;
      HeaderView avtCpFmfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpFmfHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_button_feed;
      TextView avtCpCfhlButtonFeed = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlButtonFeed == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_button_news;
      TextView avtCpCfhlButtonNews = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlButtonNews == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_feed_header;
      LinearLayout avtCpCfhlFeedHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlFeedHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_tv_total_reward;
      TextView avtCpCfhlTvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlTvTotalReward == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_feed_inquiry;
      TextView avtCpCfhlFeedInquiry = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlFeedInquiry == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_ly_bubble_tips;
      LinearLayout avtCpCfhlLyBubbleTips = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlLyBubbleTips == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_iv_bubble_notify_close;
      ImageView avtCpCfhlIvBubbleNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlIvBubbleNotifyClose == null) {
        break missingId;
      }

      id = R.id.avt_cp_cfhl_vp_content;
      SwipeViewPager avtCpCfhlVpContent = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCfhlVpContent == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AvtcbLyFeedMainFragmentBinding((LinearLayout) rootView, avtCpFmfHeader, avtCpCfhlButtonFeed, avtCpCfhlButtonNews, avtCpCfhlFeedHeader, avtCpCfhlTvTotalReward, avtCpCfhlFeedInquiry, avtCpCfhlLyBubbleTips, avtCpCfhlIvBubbleNotifyClose, avtCpCfhlVpContent);
    }
    // Reached only through a break, so id is always the first lookup that returned null;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
