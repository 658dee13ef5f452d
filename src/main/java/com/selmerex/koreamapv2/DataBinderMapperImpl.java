package com.selmerex.koreamapv2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.SettingsBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.FindPasswordBinding;
import app.databinding.GalleryBinding;
import app.databinding.ListLoadingBinding;
import app.databinding.WriteHistoryBinding;
import app.databinding.HistoryFragmentBindingImpl;
import app.databinding.MotionRootBinding;
import app.databinding.RegisterFormBindingImpl;
import app.databinding.RegisterFormBaseBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.MyInfoBinding2;
import app.databinding.RecyclerScreenBinding;
import app.databinding.HistoryDetailBindingImpl;
import app.databinding.ToolbarLoadingBindingImpl;
import app.databinding.ToolbarRecyclerFabBinding;
import app.databinding.LoginBinding;
import app.databinding.BottomNavBinding;
import app.databinding.ScrollLoadingBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.ConstraintLayoutBindingImpl;
import app.databinding.PaymentItemBinding;
import app.databinding.RegionDetailBinding2;
import app.databinding.SearchRecyclerBinding;
import app.databinding.ShareSettingsBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.databinding.NativeAdBinding2;
import app.databinding.MobonNativeAdBinding;
import app.databinding.NativeAdBinding3;
import app.databinding.ArrowMessageBinding;
import app.databinding.SelectRegionBindingImpl;
import app.databinding.NicknameBindingImpl;
import app.databinding.ColorItemBindingImpl;
import app.databinding.ChipBindingImpl;
import app.databinding.HistoryListBinding2;
import app.databinding.DashBoardBinding;
import app.databinding.SelectDateFormBinding;
import app.databinding.PhotoGalleryBindingImpl;
import app.databinding.MemoSectionBindingImpl;
import app.databinding.WriteTitleBinding;
import app.databinding.PurchaseBinding;
import app.databinding.RegionButtonsBinding;
import app.databinding.RegionFillColorBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.ItemPreviewBinding;
import app.databinding.GalleryPhotoBindingImpl;
import app.databinding.HistoryImageBindingImpl;
import app.databinding.HistoryItemBinding6;
import app.databinding.AdImageBinding;
import app.databinding.VerticalItemCardBinding;
import app.databinding.MemoInputBindingImpl;
import app.databinding.HistoryItemDeleteBindingImpl;
import app.databinding.HistoryItemBinding2;
import app.databinding.AllHistoryItemBinding;
import app.databinding.HistoryDetailGalleryBinding;
import app.databinding.GalleryBindingImpl;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.HistoryItemBinding5;
import app.databinding.MotionRootBindingImpl;
import app.databinding.VisitHistoryCardBindingImpl;
import app.databinding.DetailBinding2;
import app.databinding.ImageTextBinding;
import app.databinding.TextItemBinding;
import app.databinding.ProgressItemBindingImpl;
import app.databinding.LoadingOverlayBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the binding class for a layout. It looks up the layout resource id, checks that the
 * inflated view's tag names the same layout, and then creates the binding that matches that
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to the index of its binding (1..67)
  public static final SparseIntArray layoutIds = new SparseIntArray(67);

  static {
    // Each index here must equal a case label in b(), so adding a layout means adding both the put
    // and the case. If an index is reused, two layouts are sent to one case. That case's tag test
    // would then reject every view of the other layout.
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
    // The 67 entries exactly fill the initial capacity of 67. Further puts still work because
    // SparseIntArray grows as needed.
    layoutIds.put(R.layout.view_loading, 67);
  }

  /**
   * Returns one other mapper, from the androidx base adapters library. A new list and a new mapper
   * are created on every call. The list capacity of 1 matches its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view. It returns null when layoutId is not in the table.
   * For a known layout it throws RuntimeException when the view has no tag and
   * IllegalArgumentException when the tag names another layout. A null view with a known layout id
   * fails with NullPointerException at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. The table starts numbering at 1, so
    // 0 means the id is not one of the 67 layouts listed here. Such ids skip every check and reach
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only after the layout is known. So a view with no tag, or a null view,
    // paired with an unknown layout id returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected here before any case runs, as an unchecked RuntimeException. A
        // tag that is present but wrong gets the per-layout IllegalArgumentException instead, and
        // that message quotes the tag that was received.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch because every value stored in layoutIds lies in 1..67 and each
      // one has a case. A value put into the table without a matching case would drop out of the
      // switch and return null.
      switch(localizedLayoutId) {
        case 1: {
          // Only the exact string "layout/<name>_0" is accepted. Any other tag throws below,
          // including the same layout name with a different suffix. The constant's equals is
          // called, so a tag that is not a String simply fails the test.
          if ("layout/activity_account_app_info_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_app_info is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_favorite_list_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_list is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new FindPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_history_detail_0".equals(tag)) {
            return new ListLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_detail is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_history_list_0".equals(tag)) {
            return new WriteHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_list is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_history_write_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_write is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new MotionRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_login_0".equals(tag)) {
            return new RegisterFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_login_register_0".equals(tag)) {
            return new RegisterFormBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Example: a view tagged "layout/activity_login_0" passed with the activity_main id ends
          // here with the message "The tag for activity_main is invalid. Received:
          // layout/activity_login_0".
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new MyInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_my_visited_region_0".equals(tag)) {
            return new RecyclerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_visited_region is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_new_history_detail_0".equals(tag)) {
            return new HistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_history_detail is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_new_history_edit_0".equals(tag)) {
            return new ToolbarLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_history_edit is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_new_history_list_0".equals(tag)) {
            return new ToolbarRecyclerFabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_history_list is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new BottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_new_region_fill_color_0".equals(tag)) {
            return new ScrollLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_region_fill_color is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_new_register_0".equals(tag)) {
            return new RegisterFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_register is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_new_terms_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_terms is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_new_visit_history_0".equals(tag)) {
            return new ToolbarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_visit_history is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_new_visited_region_list_0".equals(tag)) {
            return new ConstraintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_visited_region_list is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new PaymentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/activity_region_detail_0".equals(tag)) {
            return new RegionDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region_detail is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/activity_select_region_0".equals(tag)) {
            return new SearchRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_region is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ShareSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/ad_dashboard_card_0".equals(tag)) {
            return new NativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_dashboard_card is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/ad_history_list_0".equals(tag)) {
            return new NativeAdBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_history_list is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/ad_mobon_dashboard_card_0".equals(tag)) {
            return new MobonNativeAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_mobon_dashboard_card is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/ad_visit_history_0".equals(tag)) {
            return new NativeAdBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_visit_history is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/bottom_fragment_after_select_color_0".equals(tag)) {
            return new ArrowMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_after_select_color is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/bottom_fragment_new_select_region_0".equals(tag)) {
            return new SelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_new_select_region is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/bottom_fragment_nickname_0".equals(tag)) {
            return new NicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_nickname is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/bottom_fragment_region_0".equals(tag)) {
            return new ColorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment_region is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/chip_new_region_0".equals(tag)) {
            return new ChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_new_region is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_new_all_history_list_0".equals(tag)) {
            return new HistoryListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_all_history_list is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_new_dashboard_0".equals(tag)) {
            return new DashBoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_dashboard is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_new_history_edit_date_0".equals(tag)) {
            return new SelectDateFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_date is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_new_history_edit_gallery_0".equals(tag)) {
            return new PhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_gallery is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_new_history_edit_memo_0".equals(tag)) {
            return new MemoSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_memo is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_new_history_edit_title_0".equals(tag)) {
            return new WriteTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_history_edit_title is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_new_map_0".equals(tag)) {
            return new PurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_map is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_new_region_fill_color_main_0".equals(tag)) {
            return new RegionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_region_fill_color_main is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_new_region_fill_color_select_0".equals(tag)) {
            return new RegionFillColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_region_fill_color_select is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_new_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_setting is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/vh_favorite_list_0".equals(tag)) {
            return new ItemPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_favorite_list is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/vh_gallery_0".equals(tag)) {
            return new GalleryPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_gallery is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/vh_history_detail_image_0".equals(tag)) {
            return new HistoryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_detail_image is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/vh_history_detail_memo_0".equals(tag)) {
            return new HistoryItemBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_detail_memo is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/vh_history_image_0".equals(tag)) {
            return new AdImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_image is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/vh_history_list_0".equals(tag)) {
            return new VerticalItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_list is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/vh_history_memo_0".equals(tag)) {
            return new MemoInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_history_memo is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/vh_my_visited_region_0".equals(tag)) {
            return new HistoryItemDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_my_visited_region is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/vh_new_allhistory_list_content_0".equals(tag)) {
            return new HistoryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_allhistory_list_content is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/vh_new_allhistory_list_image_0".equals(tag)) {
            return new AllHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_allhistory_list_image is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/vh_new_history_detail_gallery_0".equals(tag)) {
            return new HistoryDetailGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_detail_gallery is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/vh_new_history_gallery_0".equals(tag)) {
            return new GalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_gallery is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/vh_new_history_list_content_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_list_content is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/vh_new_history_list_image_0".equals(tag)) {
            return new HistoryItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_history_list_image is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/vh_new_loading_0".equals(tag)) {
            return new MotionRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_loading is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/vh_new_visit_history_0".equals(tag)) {
            return new VisitHistoryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_new_visit_history is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/vh_payment_0".equals(tag)) {
            return new DetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_payment is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/vh_select_region_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_select_region is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/vh_share_user_id_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_share_user_id is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/view_dashboard_card_0".equals(tag)) {
            return new ProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dashboard_card is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/view_loading_0".equals(tag)) {
            return new LoadingOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids missing from the table reach this line. Every known id either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null before the table is
   * consulted, which also keeps views[0] from being read out of range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not touched. For a
      // known layout a missing tag throws. With a tag present, the method goes on to the null
      // return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * No caller binds a view by its tag alone (DataBindingUtil.bind), so no tag table is kept; 0
   * means the tag names no known layout.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * The layouts declare no binding variables with BR ids, so there is no name to give.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
