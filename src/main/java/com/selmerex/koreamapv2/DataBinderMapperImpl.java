/*
 * Resolves an Android data binding class for an inflated layout: a static table turns each layout
 * resource id into a small index from 1 to 67, and getDataBinder switches on that index, checks
 * the root view's tag against the string expected for that layout, and constructs the matching
 * binding implementation. The table is filled once in a static initializer and read by both
 * getDataBinder overloads. No other state is kept, so calls can come in any order.
 * collectDependencies hands the data binding runtime one further mapper from the androidx base
 * adapters library, while the tag lookup and the BR-id lookup return constant results, 0 and null.
 */
package com.selmerex.koreamapv2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ActivityAccountAppInfoBindingImpl;
import app.databinding.ActivityFavoriteListBindingImpl;
import app.databinding.ActivityFindPasswordBindingImpl;
import app.databinding.ActivityGalleryBindingImpl;
import app.databinding.ActivityHistoryDetailBindingImpl;
import app.databinding.ActivityHistoryListBindingImpl;
import app.databinding.ActivityHistoryWriteBindingImpl;
import app.databinding.ActivityIntroBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityLoginRegisterBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityMyInfoBindingImpl;
import app.databinding.ActivityMyVisitedRegionBindingImpl;
import app.databinding.ActivityNewHistoryDetailBindingImpl;
import app.databinding.ActivityNewHistoryEditBindingImpl;
import app.databinding.ActivityNewHistoryListBindingImpl;
import app.databinding.ActivityNewLoginBindingImpl;
import app.databinding.ActivityNewMainBindingImpl;
import app.databinding.ActivityNewRegionFillColorBindingImpl;
import app.databinding.ActivityNewRegisterBindingImpl;
import app.databinding.ActivityNewTermsBindingImpl;
import app.databinding.ActivityNewVisitHistoryBindingImpl;
import app.databinding.ActivityNewVisitedRegionListBindingImpl;
import app.databinding.ActivityPaymentBindingImpl;
import app.databinding.ActivityRegionDetailBindingImpl;
import app.databinding.ActivitySelectRegionBindingImpl;
import app.databinding.ActivityShareBindingImpl;
import app.databinding.AdDashboardCardBindingImpl;
import app.databinding.AdHistoryListBindingImpl;
import app.databinding.AdMobonDashboardCardBindingImpl;
import app.databinding.AdVisitHistoryBindingImpl;
import app.databinding.BottomFragmentAfterSelectColorBindingImpl;
import app.databinding.BottomFragmentNewSelectRegionBindingImpl;
import app.databinding.BottomFragmentNicknameBindingImpl;
import app.databinding.BottomFragmentRegionBindingImpl;
import app.databinding.ChipNewRegionBindingImpl;
import app.databinding.FragmentNewAllHistoryListBindingImpl;
import app.databinding.FragmentNewDashboardBindingImpl;
import app.databinding.FragmentNewHistoryEditDateBindingImpl;
import app.databinding.FragmentNewHistoryEditGalleryBindingImpl;
import app.databinding.FragmentNewHistoryEditMemoBindingImpl;
import app.databinding.FragmentNewHistoryEditTitleBindingImpl;
import app.databinding.FragmentNewMapBindingImpl;
import app.databinding.FragmentNewRegionFillColorMainBindingImpl;
import app.databinding.FragmentNewRegionFillColorSelectBindingImpl;
import app.databinding.FragmentNewSettingBindingImpl;
import app.databinding.VhFavoriteListBindingImpl;
import app.databinding.VhGalleryBindingImpl;
import app.databinding.VhHistoryDetailImageBindingImpl;
import app.databinding.VhHistoryDetailMemoBindingImpl;
import app.databinding.VhHistoryImageBindingImpl;
import app.databinding.VhHistoryListBindingImpl;
import app.databinding.VhHistoryMemoBindingImpl;
import app.databinding.VhMyVisitedRegionBindingImpl;
import app.databinding.VhNewAllhistoryListContentBindingImpl;
import app.databinding.VhNewAllhistoryListImageBindingImpl;
import app.databinding.VhNewHistoryDetailGalleryBindingImpl;
import app.databinding.VhNewHistoryGalleryBindingImpl;
import app.databinding.VhNewHistoryListContentBindingImpl;
import app.databinding.VhNewHistoryListImageBindingImpl;
import app.databinding.VhNewLoadingBindingImpl;
import app.databinding.VhNewVisitHistoryBindingImpl;
import app.databinding.VhPaymentBindingImpl;
import app.databinding.VhSelectRegionBindingImpl;
import app.databinding.VhShareUserIdBindingImpl;
import app.databinding.ViewDashboardCardBindingImpl;
import app.databinding.ViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so one instance is interchangeable with another; everything it answers
 * comes from layoutIds or from literals inside its methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to the index of its binding (1..67)
  public static final SparseIntArray layoutIds = new SparseIntArray(67);

  static {
    // Index 0 is never assigned because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as an unknown layout. Every index here must be positive and unique,
    // and must equal the case label that builds the same layout's binding:
    // activity_account_app_info gets 1 here, and case 1 checks the tag
    // layout/activity_account_app_info_0. Putting the same resource id twice would keep only the
    // later index.
    layoutIds.put(R.layout.activity_account_app_info, 1);
    layoutIds.put(R.layout.activity_favorite_list, 2);
    layoutIds.put(R.layout.activity_find_password, 3);
    layoutIds.put(R.layout.activity_gallery, 4);
    layoutIds.put(R.layout.activity_history_detail, 5);
    layoutIds.put(R.layout.activity_history_list, 6);
    layoutIds.put(R.layout.activity_history_write, 7);
    layoutIds.put(R.layout.activity_intro, 8);
    layoutIds.put(R.layout.activity_login, 9);
    layoutIds.put(R.layout.activity_login_register, 10);
    layoutIds.put(R.layout.activity_main, 11);
    layoutIds.put(R.layout.activity_my_info, 12);
    layoutIds.put(R.layout.activity_my_visited_region, 13);
    layoutIds.put(R.layout.activity_new_history_detail, 14);
    layoutIds.put(R.layout.activity_new_history_edit, 15);
    layoutIds.put(R.layout.activity_new_history_list, 16);
    layoutIds.put(R.layout.activity_new_login, 17);
    layoutIds.put(R.layout.activity_new_main, 18);
    layoutIds.put(R.layout.activity_new_region_fill_color, 19);
    layoutIds.put(R.layout.activity_new_register, 20);
    layoutIds.put(R.layout.activity_new_terms, 21);
    layoutIds.put(R.layout.activity_new_visit_history, 22);
    layoutIds.put(R.layout.activity_new_visited_region_list, 23);
    layoutIds.put(R.layout.activity_payment, 24);
    layoutIds.put(R.layout.activity_region_detail, 25);
    layoutIds.put(R.layout.activity_select_region, 26);
    layoutIds.put(R.layout.activity_share, 27);
    // The indices follow the alphabetical order of the layout names, so the ad_ entries come after
    // every activity_ entry, but nothing in the lookup depends on that order. A layout inserted
    // here in order must either take a new number such as 68, or shift every later index together
    // with its case label.
    layoutIds.put(R.layout.ad_dashboard_card, 28);
    layoutIds.put(R.layout.ad_history_list, 29);
    layoutIds.put(R.layout.ad_mobon_dashboard_card, 30);
    layoutIds.put(R.layout.ad_visit_history, 31);
    layoutIds.put(R.layout.bottom_fragment_after_select_color, 32);
    layoutIds.put(R.layout.bottom_fragment_new_select_region, 33);
    layoutIds.put(R.layout.bottom_fragment_nickname, 34);
    layoutIds.put(R.layout.bottom_fragment_region, 35);
    layoutIds.put(R.layout.chip_new_region, 36);
    layoutIds.put(R.layout.fragment_new_all_history_list, 37);
    layoutIds.put(R.layout.fragment_new_dashboard, 38);
    layoutIds.put(R.layout.fragment_new_history_edit_date, 39);
    layoutIds.put(R.layout.fragment_new_history_edit_gallery, 40);
    layoutIds.put(R.layout.fragment_new_history_edit_memo, 41);
    layoutIds.put(R.layout.fragment_new_history_edit_title, 42);
    layoutIds.put(R.layout.fragment_new_map, 43);
    layoutIds.put(R.layout.fragment_new_region_fill_color_main, 44);
    layoutIds.put(R.layout.fragment_new_region_fill_color_select, 45);
    layoutIds.put(R.layout.fragment_new_setting, 46);
    layoutIds.put(R.layout.vh_favorite_list, 47);
    layoutIds.put(R.layout.vh_gallery, 48);
    layoutIds.put(R.layout.vh_history_detail_image, 49);
    layoutIds.put(R.layout.vh_history_detail_memo, 50);
    layoutIds.put(R.layout.vh_history_image, 51);
    layoutIds.put(R.layout.vh_history_list, 52);
    layoutIds.put(R.layout.vh_history_memo, 53);
    layoutIds.put(R.layout.vh_my_visited_region, 54);
    layoutIds.put(R.layout.vh_new_allhistory_list_content, 55);
    layoutIds.put(R.layout.vh_new_allhistory_list_image, 56);
    layoutIds.put(R.layout.vh_new_history_detail_gallery, 57);
    layoutIds.put(R.layout.vh_new_history_gallery, 58);
    layoutIds.put(R.layout.vh_new_history_list_content, 59);
    layoutIds.put(R.layout.vh_new_history_list_image, 60);
    layoutIds.put(R.layout.vh_new_loading, 61);
    layoutIds.put(R.layout.vh_new_visit_history, 62);
    layoutIds.put(R.layout.vh_payment, 63);
    layoutIds.put(R.layout.vh_select_region, 64);
    layoutIds.put(R.layout.vh_share_user_id, 65);
    layoutIds.put(R.layout.view_dashboard_card, 66);
    // 67 is the highest index and matches the initial capacity given to layoutIds; that capacity
    // only sizes the storage up front, so a 68th put would still succeed, with the array growing
    // to hold it.
    layoutIds.put(R.layout.view_loading, 67);
  }

  /**
   * Builds a new single-element list on each call, so a caller may keep or change it without
   * affecting later calls. The one entry is the base adapters mapper from the androidx data
   * binding library, listed here as a dependency of this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below; more dependencies would only need further add
    // calls, since ArrayList grows past its initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id into its table index, requires a tag on the given view, and returns
   * a new binding only when the tag equals the string tied to that index. For example, with
   * layoutId R.layout.activity_intro, layoutIds gives 8, case 8 compares the tag with
   * layout/activity_intro_0, and a match returns a new ActivityIntroBindingImpl over the view and
   * component; a view tagged layout/activity_login_0 passed with that same layoutId throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from layoutIds yields 0, the default of SparseIntArray.get, which the
    // next test reads as an unknown layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For unknown layouts the view's tag is never read, so an untagged view passed with a layout
    // id outside the table gets null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before the switch, so an untagged view of a known layout fails with
      // one shared message instead of a per-layout one; the equals calls below would also treat
      // null as a mismatch, since they are invoked on the string literal.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Indices 1 through 67 each have a case, and each case either returns or throws, so for any
      // index found in layoutIds control never leaves the switch normally.
      switch(localizedLayoutId) {
        case 1: {
          // String.equals returns false for any tag that is not a String, so a tag of another type
          // reaches the throw below like any other mismatch.
          if ("layout/activity_account_app_info_0".equals(tag)) {
            return new ActivityAccountAppInfoBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which uses its
          // toString, so the error shows which tag the view actually carries.
          throw new IllegalArgumentException("The tag for activity_account_app_info is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_favorite_list_0".equals(tag)) {
            return new ActivityFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_list is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_history_detail_0".equals(tag)) {
            return new ActivityHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_detail is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_history_list_0".equals(tag)) {
            return new ActivityHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_list is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_history_write_0".equals(tag)) {
            return new ActivityHistoryWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_write is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case 9: {
          // activity_login and activity_login_register share a prefix, but equals needs the whole
          // tag to match, so a view tagged layout/activity_login_register_0 never satisfies this
          // case and throws if passed with R.layout.activity_login.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_login_register_0".equals(tag)) {
            return new ActivityLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_my_visited_region_0".equals(tag)) {
            return new ActivityMyVisitedRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_visited_region is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_new_history_detail_0".equals(tag)) {
            return new ActivityNewHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_history_detail is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_new_history_edit_0".equals(tag)) {
            return new ActivityNewHistoryEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_history_edit is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_new_history_list_0".equals(tag)) {
            return new ActivityNewHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_history_list is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new ActivityNewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_new_region_fill_color_0".equals(tag)) {
            return new ActivityNewRegionFillColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_region_fill_color is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_new_register_0".equals(tag)) {
            return new ActivityNewRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_register is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_new_terms_0".equals(tag)) {
            return new ActivityNewTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_terms is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_new_visit_history_0".equals(tag)) {
            return new ActivityNewVisitHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_visit_history is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_new_visited_region_list_0".equals(tag)) {
            return new ActivityNewVisitedRegionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_visited_region_list is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/activity_region_detail_0".equals(tag)) {
            return new ActivityRegionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region_detail is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/activity_select_region_0".equals(tag)) {
            return new ActivitySelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_region is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/ad_dashboard_card_0".equals(tag)) {
            return new AdDashboardCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_dashboard_card is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/ad_history_list_0".equals(tag)) {
            return new AdHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_history_list is invalid. Received: " + tag);
        }
        // Every case builds its binding with new, so two calls for the same view produce two
        // distinct binding objects; this method keeps no cache of its own.
        case 30: {
          if ("layout/ad_mobon_dashboard_card_0".equals(tag)) {
            return new AdMobonDashboardCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_mobon_dashboard_card is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/ad_visit_history_0".equals(tag)) {
            return new AdVisitHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_visit_history is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/bottom_fragment_after_select_color_0".equals(tag)) {
            return new BottomFragmentAfterSelectColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_after_select_color is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/bottom_fragment_new_select_region_0".equals(tag)) {
            return new BottomFragmentNewSelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_new_select_region is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/bottom_fragment_nickname_0".equals(tag)) {
            return new BottomFragmentNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_nickname is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/bottom_fragment_region_0".equals(tag)) {
            return new BottomFragmentRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_region is invalid. Received: " + tag);
        }
        // The case is chosen by layoutId, not by the tag, so the caller's layoutId and the
        // inflated view must agree: passing R.layout.chip_new_region with a view tagged for
        // vh_select_region selects case 36 and then throws, because a failed tag check never falls
        // back to another case.
        case 36: {
          if ("layout/chip_new_region_0".equals(tag)) {
            return new ChipNewRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_new_region is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_new_all_history_list_0".equals(tag)) {
            return new FragmentNewAllHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_all_history_list is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_new_dashboard_0".equals(tag)) {
            return new FragmentNewDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_dashboard is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_new_history_edit_date_0".equals(tag)) {
            return new FragmentNewHistoryEditDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_date is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_new_history_edit_gallery_0".equals(tag)) {
            return new FragmentNewHistoryEditGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_gallery is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_new_history_edit_memo_0".equals(tag)) {
            return new FragmentNewHistoryEditMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_memo is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_new_history_edit_title_0".equals(tag)) {
            return new FragmentNewHistoryEditTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_title is invalid. Received: " + tag);
        }
        // All cases share the same two-step shape; the only per-layout data is the expected tag
        // literal, the binding class and the layout name in the error text, and these must be
        // edited together when a layout is renamed.
        case 43: {
          if ("layout/fragment_new_map_0".equals(tag)) {
            return new FragmentNewMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_map is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_new_region_fill_color_main_0".equals(tag)) {
            return new FragmentNewRegionFillColorMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_region_fill_color_main is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_new_region_fill_color_select_0".equals(tag)) {
            return new FragmentNewRegionFillColorSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_region_fill_color_select is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_new_setting_0".equals(tag)) {
            return new FragmentNewSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_setting is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/vh_favorite_list_0".equals(tag)) {
            return new VhFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_favorite_list is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/vh_gallery_0".equals(tag)) {
            return new VhGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_gallery is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/vh_history_detail_image_0".equals(tag)) {
            return new VhHistoryDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_detail_image is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/vh_history_detail_memo_0".equals(tag)) {
            return new VhHistoryDetailMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_detail_memo is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/vh_history_image_0".equals(tag)) {
            return new VhHistoryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_image is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/vh_history_list_0".equals(tag)) {
            return new VhHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_list is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/vh_history_memo_0".equals(tag)) {
            return new VhHistoryMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_memo is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/vh_my_visited_region_0".equals(tag)) {
            return new VhMyVisitedRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_my_visited_region is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/vh_new_allhistory_list_content_0".equals(tag)) {
            return new VhNewAllhistoryListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_allhistory_list_content is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/vh_new_allhistory_list_image_0".equals(tag)) {
            return new VhNewAllhistoryListImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_allhistory_list_image is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/vh_new_history_detail_gallery_0".equals(tag)) {
            return new VhNewHistoryDetailGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_detail_gallery is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/vh_new_history_gallery_0".equals(tag)) {
            return new VhNewHistoryGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_gallery is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/vh_new_history_list_content_0".equals(tag)) {
            return new VhNewHistoryListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_list_content is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/vh_new_history_list_image_0".equals(tag)) {
            return new VhNewHistoryListImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_list_image is invalid. Received: " + tag);
        }
        // vh_new_loading here and view_loading in case 67 are separate entries with separate tags,
        // so a view inflated from one cannot be bound under the other's layout id.
        case 61: {
          if ("layout/vh_new_loading_0".equals(tag)) {
            return new VhNewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_loading is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/vh_new_visit_history_0".equals(tag)) {
            return new VhNewVisitHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_visit_history is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/vh_payment_0".equals(tag)) {
            return new VhPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_payment is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/vh_select_region_0".equals(tag)) {
            return new VhSelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_select_region is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/vh_share_user_id_0".equals(tag)) {
            return new VhShareUserIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_share_user_id is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/view_dashboard_card_0".equals(tag)) {
            return new ViewDashboardCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dashboard_card is invalid. Received: " + tag);
        }
        // Index 67 is the last case; a layout added to layoutIds with a new index needs a case
        // here too, or that index matches no case, the switch ends, and a tagged view of a known
        // layout gets null.
        case 67: {
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, since every listed index returns or
    // throws in its case; null tells the caller this mapper cannot bind that layout.
    return null;
  }

  /**
   * Meant for a binding that spans several root views. It returns null early for an empty input,
   * enforces the same non-null tag rule on the first view of a known layout, and otherwise returns
   * null, since no layout in layoutIds has a case here. For example, one tagged view with
   * R.layout.activity_main gives index 11, passes the tag check and still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so a null or zero-length array yields null rather
    // than a NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later entries in the array are never dereferenced,
      // so a null among them does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, whatever the layoutId.
    return null;
  }

  /**
   * No caller binds a view by its tag alone (DataBindingUtil.bind), so no tag table is kept; 0
   * means the tag names no known layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tag is ignored, so even layout/activity_intro_0, which getDataBinder accepts for index
    // 8, gives 0 here.
    return 0;
  }

  /**
   * The layouts declare no binding variables with BR ids, so there is no name to give.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is null for every localId, 0 included, so a caller asking this mapper for a
    // variable name gets no text back.
    return null;
  }
}
