// Written in the form that Android view binding generates for layout/avtcb_ly_component_dashboard_item.xml.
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
import com.zenrovel.sdk.cashbutton.core.widget.circleprogress.CircleProgressView;

/**
 * Binds layout avtcb_ly_component_dashboard_item to typed fields. A binding exists only when bind
 * has found the progress view, the image and both text views.
 */
public final class AvtcbLyComponentDashboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView cpvItemProgress;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemAmount;

  /**
   * Assigns the four views in the order bind found them. The two TextView parameters share a type,
   * so swapping them would still compile but would put the title view in tvItemAmount.
   */
  private AvtcbLyComponentDashboardItemBinding(@NonNull LinearLayout rootView, @NonNull CircleProgressView cpvItemProgress, @NonNull ImageView ivItemImage, @NonNull TextView tvItemTitle, @NonNull TextView tvItemAmount) {
    this.rootView = rootView;
    this.cpvItemProgress = cpvItemProgress;
    this.ivItemImage = ivItemImage;
    this.tvItemTitle = tvItemTitle;
    this.tvItemAmount = tvItemAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentDashboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avtcb_ly_component_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentDashboardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpv_item_progress;
      CircleProgressView cpvItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvItemProgress == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      return new AvtcbLyComponentDashboardItemBinding((LinearLayout) rootView, cpvItemProgress, ivItemImage, tvItemTitle, tvItemAmount);
    }
    // Only reached through a break, so id always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
