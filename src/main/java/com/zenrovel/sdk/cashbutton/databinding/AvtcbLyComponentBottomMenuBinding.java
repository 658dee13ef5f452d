// Written in the form that Android view binding generates for layout/avtcb_ly_component_bottom_menu.xml.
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
 * Binds layout avtcb_ly_component_bottom_menu, a LinearLayout root holding five repeated groups of
 * a FrameLayout, an ImageView, a TextView and a plain View. inflate creates the tree, and bind
 * looks up all twenty descendants by id, group by group. The first missing id in that sequence is
 * the one named in the thrown NullPointerException. The private constructor receives the twenty
 * views in the same order and stores them in final fields, which getRoot and callers read.
 */
public final class AvtcbLyComponentBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First group: the Ly, Iv, Tv and Vw fields ending in TabMenuOfferwall are looked up together in
   * bind and passed together to the constructor.
   */
  @NonNull
  public final FrameLayout avtCpCbmlLyTabMenuOfferwall;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuOfferwall;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuOfferwall;

  /**
   * The five fields ending in New are typed View, so the layout may use any view class for them
   * without failing a cast in bind.
   */
  @NonNull
  public final View avtCpCbmlVwTabMenuOfferwallNew;

  /**
   * The second group, the NewsPick fields, follows the same four-view pattern.
   */
  @NonNull
  public final FrameLayout avtCpCbmlLyTabMenuNewsPick;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuNewsPick;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuNewsPick;

  @NonNull
  public final View avtCpCbmlVwTabMenuNewsPickNew;

  /**
   * In the third group the FrameLayout field ends in TabMenuPick, while its ImageView, TextView
   * and View fields end in TabMenuUse. They form one group only by position in bind and the
   * constructor, so when renaming one of them, search for both suffixes.
   */
  @NonNull
  public final FrameLayout avtCpCbmlLyTabMenuPick;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuUse;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuUse;

  @NonNull
  public final View avtCpCbmlVwTabMenuUseNew;

  @NonNull
  public final FrameLayout avtCpCbmlLyTabMenuInventory;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuInventory;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuInventory;

  @NonNull
  public final View avtCpCbmlVwTabMenuInventoryNew;

  /**
   * Fifth and last group, the More fields; its views are the final four lookups in bind.
   */
  @NonNull
  public final FrameLayout avtCpCbmlLyTabMenuMore;

  @NonNull
  public final ImageView avtCpCbmlIvTabMenuMore;

  @NonNull
  public final TextView avtCpCbmlTvTabMenuMore;

  @NonNull
  public final View avtCpCbmlVwTabMenuMoreNew;

  /**
   * Twenty view parameters, five of each type, are matched purely by position. Swapping two of the
   * same type in bind still compiles and binds the wrong view to a field.
   */
  private AvtcbLyComponentBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avtCpCbmlLyTabMenuOfferwall, @NonNull ImageView avtCpCbmlIvTabMenuOfferwall, @NonNull TextView avtCpCbmlTvTabMenuOfferwall, @NonNull View avtCpCbmlVwTabMenuOfferwallNew, @NonNull FrameLayout avtCpCbmlLyTabMenuNewsPick, @NonNull ImageView avtCpCbmlIvTabMenuNewsPick, @NonNull TextView avtCpCbmlTvTabMenuNewsPick, @NonNull View avtCpCbmlVwTabMenuNewsPickNew, @NonNull FrameLayout avtCpCbmlLyTabMenuPick, @NonNull ImageView avtCpCbmlIvTabMenuUse, @NonNull TextView avtCpCbmlTvTabMenuUse, @NonNull View avtCpCbmlVwTabMenuUseNew, @NonNull FrameLayout avtCpCbmlLyTabMenuInventory, @NonNull ImageView avtCpCbmlIvTabMenuInventory, @NonNull TextView avtCpCbmlTvTabMenuInventory, @NonNull View avtCpCbmlVwTabMenuInventoryNew, @NonNull FrameLayout avtCpCbmlLyTabMenuMore, @NonNull ImageView avtCpCbmlIvTabMenuMore, @NonNull TextView avtCpCbmlTvTabMenuMore, @NonNull View avtCpCbmlVwTabMenuMoreNew) {
    this.rootView = rootView;
    this.avtCpCbmlLyTabMenuOfferwall = avtCpCbmlLyTabMenuOfferwall;
    this.avtCpCbmlIvTabMenuOfferwall = avtCpCbmlIvTabMenuOfferwall;
    this.avtCpCbmlTvTabMenuOfferwall = avtCpCbmlTvTabMenuOfferwall;
    this.avtCpCbmlVwTabMenuOfferwallNew = avtCpCbmlVwTabMenuOfferwallNew;
    this.avtCpCbmlLyTabMenuNewsPick = avtCpCbmlLyTabMenuNewsPick;
    this.avtCpCbmlIvTabMenuNewsPick = avtCpCbmlIvTabMenuNewsPick;
    this.avtCpCbmlTvTabMenuNewsPick = avtCpCbmlTvTabMenuNewsPick;
    this.avtCpCbmlVwTabMenuNewsPickNew = avtCpCbmlVwTabMenuNewsPickNew;
    this.avtCpCbmlLyTabMenuPick = avtCpCbmlLyTabMenuPick;
    this.avtCpCbmlIvTabMenuUse = avtCpCbmlIvTabMenuUse;
    this.avtCpCbmlTvTabMenuUse = avtCpCbmlTvTabMenuUse;
    this.avtCpCbmlVwTabMenuUseNew = avtCpCbmlVwTabMenuUseNew;
    this.avtCpCbmlLyTabMenuInventory = avtCpCbmlLyTabMenuInventory;
    this.avtCpCbmlIvTabMenuInventory = avtCpCbmlIvTabMenuInventory;
    this.avtCpCbmlTvTabMenuInventory = avtCpCbmlTvTabMenuInventory;
    this.avtCpCbmlVwTabMenuInventoryNew = avtCpCbmlVwTabMenuInventoryNew;
    this.avtCpCbmlLyTabMenuMore = avtCpCbmlLyTabMenuMore;
    this.avtCpCbmlIvTabMenuMore = avtCpCbmlIvTabMenuMore;
    this.avtCpCbmlTvTabMenuMore = avtCpCbmlTvTabMenuMore;
    this.avtCpCbmlVwTabMenuMoreNew = avtCpCbmlVwTabMenuMoreNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, and the conditional addView below does any attaching. That addView
    // throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.avtcb_ly_component_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still names the view that was
      // not found. Lookups follow field order, with the offerwall group first.
      id = R.id.avt_cp_cbml_ly_tab_menu_offerwall;
      // Returns null when no view below rootView carries the id. A view with the id but a class
      // other than FrameLayout fails here with ClassCastException instead.
      FrameLayout avtCpCbmlLyTabMenuOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuOfferwall == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_offerwall;
      ImageView avtCpCbmlIvTabMenuOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuOfferwall == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_offerwall;
      TextView avtCpCbmlTvTabMenuOfferwall = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuOfferwall == null) {
        break missingId;
      }

      // A View target accepts any class, so for the ids ending in new only absence can stop the
      // block.
      id = R.id.avt_cp_cbml_vw_tab_menu_offerwall_new;
      View avtCpCbmlVwTabMenuOfferwallNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuOfferwallNew == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_ly_tab_menu_news_pick;
      FrameLayout avtCpCbmlLyTabMenuNewsPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuNewsPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_news_pick;
      ImageView avtCpCbmlIvTabMenuNewsPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuNewsPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_news_pick;
      TextView avtCpCbmlTvTabMenuNewsPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuNewsPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_news_pick_new;
      View avtCpCbmlVwTabMenuNewsPickNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuNewsPickNew == null) {
        break missingId;
      }

      // The third group starts here with the Pick id and continues with three Use ids.
      id = R.id.avt_cp_cbml_ly_tab_menu_pick;
      FrameLayout avtCpCbmlLyTabMenuPick = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuPick == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_use;
      ImageView avtCpCbmlIvTabMenuUse = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuUse == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_use;
      TextView avtCpCbmlTvTabMenuUse = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuUse == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_use_new;
      View avtCpCbmlVwTabMenuUseNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuUseNew == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_ly_tab_menu_inventory;
      FrameLayout avtCpCbmlLyTabMenuInventory = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuInventory == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_inventory;
      ImageView avtCpCbmlIvTabMenuInventory = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuInventory == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_inventory;
      TextView avtCpCbmlTvTabMenuInventory = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuInventory == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_inventory_new;
      View avtCpCbmlVwTabMenuInventoryNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuInventoryNew == null) {
        break missingId;
      }

      // The last group; control reaches the constructor call only after its fourth lookup passes.
      id = R.id.avt_cp_cbml_ly_tab_menu_more;
      FrameLayout avtCpCbmlLyTabMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlLyTabMenuMore == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_iv_tab_menu_more;
      ImageView avtCpCbmlIvTabMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlIvTabMenuMore == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_tv_tab_menu_more;
      TextView avtCpCbmlTvTabMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlTvTabMenuMore == null) {
        break missingId;
      }

      id = R.id.avt_cp_cbml_vw_tab_menu_more_new;
      View avtCpCbmlVwTabMenuMoreNew = ViewBindings.findChildViewById(rootView, id);
      if (avtCpCbmlVwTabMenuMoreNew == null) {
        break missingId;
      }

      // All twenty lookups have passed here. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AvtcbLyComponentBottomMenuBinding((LinearLayout) rootView, avtCpCbmlLyTabMenuOfferwall, avtCpCbmlIvTabMenuOfferwall, avtCpCbmlTvTabMenuOfferwall, avtCpCbmlVwTabMenuOfferwallNew, avtCpCbmlLyTabMenuNewsPick, avtCpCbmlIvTabMenuNewsPick, avtCpCbmlTvTabMenuNewsPick, avtCpCbmlVwTabMenuNewsPickNew, avtCpCbmlLyTabMenuPick, avtCpCbmlIvTabMenuUse, avtCpCbmlTvTabMenuUse, avtCpCbmlVwTabMenuUseNew, avtCpCbmlLyTabMenuInventory, avtCpCbmlIvTabMenuInventory, avtCpCbmlTvTabMenuInventory, avtCpCbmlVwTabMenuInventoryNew, avtCpCbmlLyTabMenuMore, avtCpCbmlIvTabMenuMore, avtCpCbmlTvTabMenuMore, avtCpCbmlVwTabMenuMoreNew);
    }
    // Example: if the first eleven ids resolve but avt_cp_cbml_vw_tab_menu_use_new does not, id
    // holds that twelfth id and the remaining eight lookups never run. The message then ends in
    // id/avt_cp_cbml_vw_tab_menu_use_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
