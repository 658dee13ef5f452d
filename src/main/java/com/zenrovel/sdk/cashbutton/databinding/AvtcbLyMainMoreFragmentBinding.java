// Written in the form that Android view binding generates for layout/avtcb_ly_main_more_fragment.xml.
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
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView;

/**
 * Binds the more-menu fragment layout: a header, two account containers, four container and
 * SwitchCompat pairs, and a run of text views. All of them are found and null-checked in one pass
 * of bind. Because bind needs every view present, the layout must contain both the guest and the
 * member account blocks, even if only one is shown at a time.
 */
public final class AvtcbLyMainMoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView avtCpMmfHeader;

  /**
   * Container for the guest account views. It is bound even when the member block is the one in
   * use, so callers can change visibility on either block through these fields.
   */
  @NonNull
  public final LinearLayout avtCpMmfLyAccountGuest;

  @NonNull
  public final TextView avtCpMmfTvAccountGuestName;

  @NonNull
  public final TextView avtCpMmfTvAccountGuestAuthenticate;

  /**
   * Container for the member account views. Like the guest block, it is a required view, and bind
   * fails if it is absent.
   */
  @NonNull
  public final LinearLayout avtCpMmfLyAccountMember;

  @NonNull
  public final TextView avtCpMmfTvAccountMemberNickname;

  @NonNull
  public final TextView avtCpMmfTvLinkedMyProfile;

  /**
   * Each of the four LinearLayout fields that follows a SwitchCompat in this list is a separate
   * required view with its own ID. A container and its switch are looked up independently, and
   * neither is found through the other.
   */
  @NonNull
  public final LinearLayout avtCpMmfLyNotifyService;

  /**
   * Typed as SwitchCompat, so checked state and listeners from the AndroidX switch are available
   * on this field directly.
   */
  @NonNull
  public final SwitchCompat avtCpMmfSwitchNotifyService;

  @NonNull
  public final LinearLayout avtCpMmfLyHaruNotifyService;

  @NonNull
  public final SwitchCompat avtCpMmfSwitchHaruNotifyService;

  @NonNull
  public final LinearLayout avtCpMmfLyHaruFullNotifyService;

  /**
   * The field name differs from its container's pattern, but it is found only by
   * R.id.avt_cp_mmf_switch_haru_cash_full_notify_service in bind.
   */
  @NonNull
  public final SwitchCompat avtCpMmfSwitchHaruCashFullNotifyService;

  @NonNull
  public final LinearLayout avtCpMmfLyCashpopService;

  @NonNull
  public final SwitchCompat avtCpMmfSwitchCashpopService;

  /**
   * Bound as a TextView, so only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView avtCpMmfBtHideOfferwallRestore;

  @NonNull
  public final TextView avtCpMmfTvNotice;

  @NonNull
  public final TextView avtCpMmfTvFaq;

  @NonNull
  public final TextView avtCpMmfTvContactReward;

  @NonNull
  public final TextView avtCpMmfTvSuggestion;

  @NonNull
  public final TextView avtCpMmfTvContactCashButton;

  @NonNull
  public final TextView avtCpMmfTvTerms;

  @NonNull
  public final TextView avtCpMmfTvLicense;

  /**
   * The last of the twenty-four child views. bind looks it up after every other view, so a missing
   * version view is reported only when all the earlier views exist.
   */
  @NonNull
  public final TextView avtCpMmfTvVersionName;

  /**
   * Takes the root plus twenty-four views in the same order bind finds them. Adding a view means
   * changing this parameter list, the field list and the bind sequence together, keeping the
   * orders aligned.
   */
  private AvtcbLyMainMoreFragmentBinding(@NonNull LinearLayout rootView, @NonNull HeaderView avtCpMmfHeader, @NonNull LinearLayout avtCpMmfLyAccountGuest, @NonNull TextView avtCpMmfTvAccountGuestName, @NonNull TextView avtCpMmfTvAccountGuestAuthenticate, @NonNull LinearLayout avtCpMmfLyAccountMember, @NonNull TextView avtCpMmfTvAccountMemberNickname, @NonNull TextView avtCpMmfTvLinkedMyProfile, @NonNull LinearLayout avtCpMmfLyNotifyService, @NonNull SwitchCompat avtCpMmfSwitchNotifyService, @NonNull LinearLayout avtCpMmfLyHaruNotifyService, @NonNull SwitchCompat avtCpMmfSwitchHaruNotifyService, @NonNull LinearLayout avtCpMmfLyHaruFullNotifyService, @NonNull SwitchCompat avtCpMmfSwitchHaruCashFullNotifyService, @NonNull LinearLayout avtCpMmfLyCashpopService, @NonNull SwitchCompat avtCpMmfSwitchCashpopService, @NonNull TextView avtCpMmfBtHideOfferwallRestore, @NonNull TextView avtCpMmfTvNotice, @NonNull TextView avtCpMmfTvFaq, @NonNull TextView avtCpMmfTvContactReward, @NonNull TextView avtCpMmfTvSuggestion, @NonNull TextView avtCpMmfTvContactCashButton, @NonNull TextView avtCpMmfTvTerms, @NonNull TextView avtCpMmfTvLicense, @NonNull TextView avtCpMmfTvVersionName) {
    this.rootView = rootView;
    this.avtCpMmfHeader = avtCpMmfHeader;
    this.avtCpMmfLyAccountGuest = avtCpMmfLyAccountGuest;
    this.avtCpMmfTvAccountGuestName = avtCpMmfTvAccountGuestName;
    this.avtCpMmfTvAccountGuestAuthenticate = avtCpMmfTvAccountGuestAuthenticate;
    this.avtCpMmfLyAccountMember = avtCpMmfLyAccountMember;
    this.avtCpMmfTvAccountMemberNickname = avtCpMmfTvAccountMemberNickname;
    this.avtCpMmfTvLinkedMyProfile = avtCpMmfTvLinkedMyProfile;
    this.avtCpMmfLyNotifyService = avtCpMmfLyNotifyService;
    this.avtCpMmfSwitchNotifyService = avtCpMmfSwitchNotifyService;
    this.avtCpMmfLyHaruNotifyService = avtCpMmfLyHaruNotifyService;
    this.avtCpMmfSwitchHaruNotifyService = avtCpMmfSwitchHaruNotifyService;
    this.avtCpMmfLyHaruFullNotifyService = avtCpMmfLyHaruFullNotifyService;
    this.avtCpMmfSwitchHaruCashFullNotifyService = avtCpMmfSwitchHaruCashFullNotifyService;
    this.avtCpMmfLyCashpopService = avtCpMmfLyCashpopService;
    this.avtCpMmfSwitchCashpopService = avtCpMmfSwitchCashpopService;
    this.avtCpMmfBtHideOfferwallRestore = avtCpMmfBtHideOfferwallRestore;
    this.avtCpMmfTvNotice = avtCpMmfTvNotice;
    this.avtCpMmfTvFaq = avtCpMmfTvFaq;
    this.avtCpMmfTvContactReward = avtCpMmfTvContactReward;
    this.avtCpMmfTvSuggestion = avtCpMmfTvSuggestion;
    this.avtCpMmfTvContactCashButton = avtCpMmfTvContactCashButton;
    this.avtCpMmfTvTerms = avtCpMmfTvTerms;
    this.avtCpMmfTvLicense = avtCpMmfTvLicense;
    this.avtCpMmfTvVersionName = avtCpMmfTvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyMainMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. The root then has no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyMainMoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps root as the fragment layout's own view for bind. When
    // attachToParent is true, addView runs on parent, which must be non-null.
    View root = inflater.inflate(R.layout.avtcb_ly_main_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyMainMoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-four lookups run in a fixed order, from the header down to the version name. Each one
    // sets id first, so the break on the first null leaves id naming that view, and every later
    // view goes unchecked.
    missingId: {
      id = R.id.avt_cp_mmf_header;
      // HeaderView is the module's own widget class. The found view must be of that type, or the
      // assignment fails with ClassCastException.
      HeaderView avtCpMmfHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_ly_account_guest;
      // The lookup searches the views below rootView, not rootView itself. A child with this ID
      // nested at any depth under the root is found.
      LinearLayout avtCpMmfLyAccountGuest = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfLyAccountGuest == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_account_guest_name;
      TextView avtCpMmfTvAccountGuestName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvAccountGuestName == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_account_guest_authenticate;
      TextView avtCpMmfTvAccountGuestAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvAccountGuestAuthenticate == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_ly_account_member;
      LinearLayout avtCpMmfLyAccountMember = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfLyAccountMember == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_account_member_nickname;
      TextView avtCpMmfTvAccountMemberNickname = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvAccountMemberNickname == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_linked_my_profile;
      TextView avtCpMmfTvLinkedMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvLinkedMyProfile == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_ly_notify_service;
      LinearLayout avtCpMmfLyNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfLyNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_switch_notify_service;
      // This is the first switch in the sequence. If it is missing, the error names it even when
      // the later switches are missing too.
      SwitchCompat avtCpMmfSwitchNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfSwitchNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_ly_haru_notify_service;
      LinearLayout avtCpMmfLyHaruNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfLyHaruNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_switch_haru_notify_service;
      SwitchCompat avtCpMmfSwitchHaruNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfSwitchHaruNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_ly_haru_full_notify_service;
      LinearLayout avtCpMmfLyHaruFullNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfLyHaruFullNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_switch_haru_cash_full_notify_service;
      SwitchCompat avtCpMmfSwitchHaruCashFullNotifyService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfSwitchHaruCashFullNotifyService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_ly_cashpop_service;
      LinearLayout avtCpMmfLyCashpopService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfLyCashpopService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_switch_cashpop_service;
      SwitchCompat avtCpMmfSwitchCashpopService = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfSwitchCashpopService == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_bt_hide_offerwall_restore;
      // The view is accepted as any TextView subclass under this ID. A Button, for example, would
      // satisfy it, since Button extends TextView.
      TextView avtCpMmfBtHideOfferwallRestore = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfBtHideOfferwallRestore == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_notice;
      TextView avtCpMmfTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvNotice == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_faq;
      TextView avtCpMmfTvFaq = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvFaq == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_contact_reward;
      TextView avtCpMmfTvContactReward = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvContactReward == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_suggestion;
      TextView avtCpMmfTvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvSuggestion == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_contact_cash_button;
      TextView avtCpMmfTvContactCashButton = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvContactCashButton == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_terms;
      TextView avtCpMmfTvTerms = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvTerms == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_license;
      TextView avtCpMmfTvLicense = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvLicense == null) {
        break missingId;
      }

      id = R.id.avt_cp_mmf_tv_version_name;
      TextView avtCpMmfTvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpMmfTvVersionName == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast of the root to LinearLayout
      // is the final check and throws ClassCastException for another root type.
      return new AvtcbLyMainMoreFragmentBinding((LinearLayout) rootView, avtCpMmfHeader, avtCpMmfLyAccountGuest, avtCpMmfTvAccountGuestName, avtCpMmfTvAccountGuestAuthenticate, avtCpMmfLyAccountMember, avtCpMmfTvAccountMemberNickname, avtCpMmfTvLinkedMyProfile, avtCpMmfLyNotifyService, avtCpMmfSwitchNotifyService, avtCpMmfLyHaruNotifyService, avtCpMmfSwitchHaruNotifyService, avtCpMmfLyHaruFullNotifyService, avtCpMmfSwitchHaruCashFullNotifyService, avtCpMmfLyCashpopService, avtCpMmfSwitchCashpopService, avtCpMmfBtHideOfferwallRestore, avtCpMmfTvNotice, avtCpMmfTvFaq, avtCpMmfTvContactReward, avtCpMmfTvSuggestion, avtCpMmfTvContactCashButton, avtCpMmfTvTerms, avtCpMmfTvLicense, avtCpMmfTvVersionName);
    }
    // Example: if every view down to avt_cp_mmf_tv_terms is present but the license view is not,
    // id is R.id.avt_cp_mmf_tv_license. The message then reads "Missing required view with ID: "
    // followed by that resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
