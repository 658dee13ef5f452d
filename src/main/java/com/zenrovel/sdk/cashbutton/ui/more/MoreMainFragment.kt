/*
 * A settings screen fragment that shows the account block, the notification and cash pop switches,
 * the support and legal links, and the offerwall hide-restore button. viewBaseProfileBind picks
 * the account layout from the stored provider type, then builds one of two switch layouts: the
 * general one or the Haru Weather one. Most switches act only on user presses and go through small
 * toggle actions. These actions write PrefRepository flags, call Flower.updatedReceivableBalance,
 * and gate cash pop behind age verification and the overlay permission check. A pending permission
 * request is recorded on parentActivity.isLandingCheckPermission, and onResume picks it up to
 * resync the cash pop switch. The receive* callbacks redraw the balance, the switches or the
 * profile from stored preferences.
 */
package com.zenrovel.sdk.cashbutton.ui.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.common.ChannelTalkHelper
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.WindowStyleType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.WindowStyleParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyMainMoreFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.contact.ContactListActivity
import com.zenrovel.sdk.cashbutton.ui.faq.FaqActivity
import com.zenrovel.sdk.cashbutton.ui.license.LicenseActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeListActivity
import com.zenrovel.sdk.cashbutton.ui.profile.ProfileActivity
import com.zenrovel.sdk.cashbutton.ui.terms.TermsListActivity

internal class MoreMainFragment : MainBaseFragment<AvtcbLyMainMoreFragmentBinding>(), View.OnClickListener {

    companion object {
        /**
         * NAME prefixes every log message in this class.
         */
        const val CODE = "00000"
        const val NAME = "MoreMainFragment"
        /**
         * Takes no arguments, so all the screen state comes from PrefRepository and AppConstants.
         */
        fun createInstance(): MoreMainFragment = MoreMainFragment()
    }

    /**
     * In-memory copy of PrefRepository.OfferWall.hiddenItems. It is reloaded on every onResume and
     * emptied by the restore button, and its emptiness picks the button background.
     */
    private var hiddenItems = arrayOf<String>()
    private var haruNotificationReceiverStatus = HaruNotificationSettingStatus.NONE

    enum class HaruNotificationSettingStatus {
        USE_CASH, USE_CASH_NOTIFY, USE_CASH_POP, NONE
    }

    /**
     * The helper's callback reports whether the overlay permission is held and whether a
     * permission request was started. The switch shows the permission, and cash pop is started or
     * stopped only when no request is pending.
     */
    private fun checkOverLayPermissionForPop() {

        ZenviTecBenefitHelper.checkPermissionCashPop(parentActivity) { hasPermission, isRequestPermission ->

            LogTracer.i {
                "${NAME} -> checkPermissionCashPop -> isLandingPermissionSetting : $isRequestPermission hasPermission : ${ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(parentActivity)} == $hasPermission"
            }

            // Consumed once by onResume, which clears it after resyncing the switch.
            parentActivity.isLandingCheckPermission = isRequestPermission
            binding.avtCpMmfSwitchCashpopService.isChecked = hasPermission

            // 하루날씨 앱에서 권한이 있으면 알림바 스위치도 켬.
            if (AppConstants.Setting.AppInfo.isHaruWeatherApp && hasPermission) {
                binding.avtCpMmfSwitchHaruNotifyService.isChecked = true
                PrefRepository.NotificationBar.useCash = true
                // Called after the preference write, as the toggle actions do after theirs.
                Flower.updatedReceivableBalance()
            }

            // While a permission request is pending, cash pop is neither started nor stopped. On
            // return, onResume resyncs the switch from the overlay permission and starts cash pop
            // if it was granted.
            if (!isRequestPermission) {
                if (hasPermission) {
                    ZenviTecBenefitHelper.startCashPop(parentActivity)
                } else {
                    ZenviTecBenefitHelper.stopCashPop(parentActivity)
                }
            }
        }
    }

    private fun hiddendOfferwallRestoreButtonConditionCheck() {
        // Shows one background when there is something to restore and the other when the list is
        // empty.
        binding.avtCpMmfBtHideOfferwallRestore.setBackgroundResource(
            if (hiddenItems.isNotEmpty()) R.drawable.avtcb_shp_rt_0091ea_r4
            else R.drawable.avtcb_shp_rt_ced4db_r4
        )
    }

    /**
     * View Profile Group
     */

    private fun viewBaseProfileBind() = when (PrefRepository.Account.providerType) {
        // The when is the function's value, so it must cover every UserProviderType. GUEST shows
        // the guest layout and hides the member layout.
        UserProviderType.GUEST -> {
            binding.avtCpMmfLyAccountGuest.toVisible(true)
            binding.avtCpMmfLyAccountMember.toVisible(false)
        }
        // RECOVERY shows the member layout filled with the stored nickname.
        UserProviderType.RECOVERY -> {
            binding.avtCpMmfLyAccountGuest.toVisible(false)
            binding.avtCpMmfLyAccountMember.toVisible(true)
            binding.avtCpMmfTvAccountMemberNickname.text = PrefRepository.Account.nickname
        }
    }.also {
        // Runs after either branch. The cash pop row is shown only when PopPopBox is enabled, and
        // exactly one notification layout is then built. receiveProfileUpdate also calls this
        // whole chain, which re-registers every switch listener.
        binding.avtCpMmfLyCashpopService.toVisible(AppConstants.Setting.PopPopBox.usePopPopBox)
        if (AppConstants.Setting.AppInfo.isHaruWeatherApp) {
            viewBindNotificationForHaruWeather()
        } else {
            viewBindNotification()
        }
    }

    /**
     * 일반 알림바 영역 구성 (하루날씨 영역 hide)
     */

    private fun viewBindNotification() {

        LogTracer.i {
            "${NAME} -> viewBindNotification()"
        }

        // Shows the general notification row and hides both Haru Weather rows.
        binding.avtCpMmfLyNotifyService.toVisible(true)
        binding.avtCpMmfLyHaruNotifyService.toVisible(false)
        binding.avtCpMmfLyHaruFullNotifyService.toVisible(false)
        // On the first bind no listener is attached yet, so this initial sync triggers nothing.
        binding.avtCpMmfSwitchNotifyService.isChecked = PrefRepository.Account.allowNotificationBar
        // This listener does not check isPressed, so programmatic changes also start or stop
        // CashNotifyService.
        binding.avtCpMmfSwitchNotifyService.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                CashNotifyService.start(parentActivity)
            } else {

                // With cash pop also allowed, turning the bar off needs confirmation. Confirm
                // stops the service and cash pop and unchecks cash pop. Cancel re-checks this
                // switch, and that passes through this listener again with checked true, so
                // CashNotifyService.start runs.
                if (PrefRepository.Account.allowCashPopNotificationBar) {
                    MessageDialogHelper.determine(
                        parentActivity, getString(R.string.zenrovel_string_cashpop_service_trun_off_message), R.string.zenrovel_string_button_confirm, R.string.zenrovel_string_button_cancel, {
                            CashNotifyService.stop(parentActivity)
                            // The cash pop listener ignores unpressed changes, so cash pop is
                            // stopped here directly before the switch is updated.
                            ZenviTecBenefitHelper.stopCashPop(parentActivity)
                            binding.avtCpMmfSwitchCashpopService.isChecked = false
                        }, {
                            binding.avtCpMmfSwitchNotifyService.isChecked = true
                        }
                    ).show()
                } else {
                    CashNotifyService.stop(parentActivity)
                }
            }
        }

        // Shows the stored cash pop flag before its listener is attached.
        binding.avtCpMmfSwitchCashpopService.isChecked = PrefRepository.Account.allowCashPopNotificationBar
        binding.avtCpMmfSwitchCashpopService.setOnCheckedChangeListener { button, checked ->
            // 사용자가 직접 변경한 경우에만 처리
            if (button.isPressed) {
                // Turning the switch on goes through age verification and the permission check.
                // Turning it off stops cash pop at once.
                if (checked) {
                    CashPopToggleAction(fragment = this).invoke()
                } else {
                    LogTracer.i { "${NAME} -> checkPermissionCashPop !checked" }
                    ZenviTecBenefitHelper.stopCashPop(parentActivity)
                }
            }
        }

    }

    /**
     * 하루날씨 알림바 및 캐시팝 영역 구성 (일반 알림바 영역 hide)
     */

    private fun viewBindNotificationForHaruWeather() {
        // Shows both Haru Weather rows and hides the general notification row.
        binding.avtCpMmfLyHaruNotifyService.toVisible(true)
        binding.avtCpMmfLyHaruFullNotifyService.toVisible(true)
        binding.avtCpMmfLyNotifyService.toVisible(false)

        LogTracer.i { "${NAME} -> viewBindNotificationForHaruWeather: -> ${PrefRepository.NotificationBar.useCash} / ${PrefRepository.NotificationBar.useCashNotify}" }

        // When Haru notifications are disabled by configuration, all three flags are forced off
        // before the switches read them, so every switch starts unchecked.
        if (!AppConstants.Setting.NotificationBar.useHaruNotification) {
            PrefRepository.NotificationBar.useCash = false
            PrefRepository.NotificationBar.useCashNotify = false
            PrefRepository.Account.allowCashPopNotificationBar = false
            Flower.updatedReceivableBalance()
        }

        // Each Haru switch is synced from its preference before its press-only listener is
        // attached.
        binding.avtCpMmfSwitchHaruNotifyService.isChecked = PrefRepository.NotificationBar.useCash
        binding.avtCpMmfSwitchHaruNotifyService.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                HaruNotifyToggleAction(fragment = this, checked = checked).invoke()
            }
        }

        binding.avtCpMmfSwitchHaruCashFullNotifyService.isChecked = PrefRepository.NotificationBar.useCashNotify
        binding.avtCpMmfSwitchHaruCashFullNotifyService.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                HaruCashFullToggleAction(fragment = this, checked = checked).invoke()
            }
        }

        // Cash pop in this layout uses HaruCashPopToggleAction instead of CashPopToggleAction.
        binding.avtCpMmfSwitchCashpopService.isChecked = PrefRepository.Account.allowCashPopNotificationBar
        binding.avtCpMmfSwitchCashpopService.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                HaruCashPopToggleAction(fragment = this, checked = checked).invoke()
            }
        }
    }

    /**
     * Handles a user turning on cash pop in the general layout, where cash pop depends on the
     * notification bar being allowed.
     */
    private class CashPopToggleAction(private val fragment: MoreMainFragment) : () -> Unit {
        override fun invoke() {
            // The switch first takes the value of allowNotificationBar. If a context exists, it is
            // then unchecked until age verification calls back.
            if (fragment.binding.avtCpMmfSwitchCashpopService.isChecked != PrefRepository.Account.allowNotificationBar) {
                fragment.binding.avtCpMmfSwitchCashpopService.isChecked = PrefRepository.Account.allowNotificationBar
            }
            fragment.context?.let { context ->
                fragment.binding.avtCpMmfSwitchCashpopService.isChecked = false
                // In the callback, an allowed bar leads to the overlay permission check, which
                // sets the switch from the permission. Otherwise the switch stays off. Example:
                // allowNotificationBar false gives false, then false, and cash pop is never
                // started.
                AgeVerifyHelper.ageVerify(
                    context = context
                ) { _ ->
                    if (PrefRepository.Account.allowNotificationBar) {
                        fragment.checkOverLayPermissionForPop()
                    } else {
                        fragment.binding.avtCpMmfSwitchCashpopService.isChecked = false
                    }
                }

            }
        }
    }

    /**
     * The switch is unchecked while age verification runs. The callback then sets it to the
     * requested state, so a later permission check can still change it.
     */
    private class HaruCashPopToggleAction(private val fragment: MoreMainFragment, private val checked: Boolean) : () -> Unit {
        override fun invoke() {
            if (AppConstants.Setting.NotificationBar.useHaruNotification) {
                fragment.context?.let { context ->
                    fragment.binding.avtCpMmfSwitchCashpopService.isChecked = false
                    AgeVerifyHelper.ageVerify(
                        context = context
                    ) { _ ->
                        fragment.binding.avtCpMmfSwitchCashpopService.isChecked = checked
                        if (checked) {
                            // The permission check may overwrite the switch with the real
                            // permission state, for example back to false when the permission is
                            // denied.
                            fragment.checkOverLayPermissionForPop()
                        } else {
                            ZenviTecBenefitHelper.stopCashPop(fragment.parentActivity)
                        }
                    }
                }
            } else {
                // With Haru notifications disabled, the switch is forced back off and no
                // preference is written.
                fragment.binding.avtCpMmfSwitchCashpopService.isChecked = false
            }
        }
    }

    /**
     * Keeps the switch and PrefRepository.NotificationBar.useCash equal, then calls
     * Flower.updatedReceivableBalance. When disabled, only the switch is reset.
     */
    private class HaruNotifyToggleAction(private val fragment: MoreMainFragment, private val checked: Boolean) : () -> Unit {
        override fun invoke() {
            if (AppConstants.Setting.NotificationBar.useHaruNotification) {
                fragment.binding.avtCpMmfSwitchHaruNotifyService.isChecked = checked
                PrefRepository.NotificationBar.useCash = checked
                Flower.updatedReceivableBalance()
            } else {
                fragment.binding.avtCpMmfSwitchHaruNotifyService.isChecked = false
            }
        }
    }

    /**
     * Same pattern as HaruNotifyToggleAction, for the useCashNotify flag.
     */
    private class HaruCashFullToggleAction(private val fragment: MoreMainFragment, private val checked: Boolean) : () -> Unit {
        override fun invoke() {
            if (AppConstants.Setting.NotificationBar.useHaruNotification) {
                fragment.binding.avtCpMmfSwitchHaruCashFullNotifyService.isChecked = checked
                PrefRepository.NotificationBar.useCashNotify = checked
                Flower.updatedReceivableBalance()
            } else {
                fragment.binding.avtCpMmfSwitchHaruCashFullNotifyService.isChecked = false
            }
        }
    }

    /**
     * Routes each registered view id to its screen. A null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_mmf_tv_notice -> NoticeListActivity.start(parentActivity)
            R.id.avt_cp_mmf_tv_terms -> TermsListActivity.start(parentActivity)
            R.id.avt_cp_mmf_tv_license -> LicenseActivity.start(parentActivity)
            R.id.avt_cp_mmf_tv_faq -> FaqActivity.start(parentActivity)
            R.id.avt_cp_mmf_tv_contact_reward -> ContactListActivity.start(parentActivity)
            R.id.avt_cp_mmf_tv_linked_my_profile,
            -> ProfileActivity.start(parentActivity, parcel = WindowStyleParcel(windowStyle = WindowStyleType.NORMAL))
            R.id.avt_cp_mmf_tv_account_guest_authenticate,
            R.id.avt_cp_mmf_tv_account_guest_name -> AccountRegisterActivity.start(parentActivity, close = false)
            R.id.avt_cp_mmf_tv_suggestion,
            -> ChannelTalkHelper.open(parentActivity)
            R.id.avt_cp_mmf_tv_contact_cash_button -> {
                // Opens the contact link from string resources through an ACTION_VIEW intent.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(getString(R.string.zenrovel_link_cash_button_contact))
                }
                startActivity(intent)
            }
            R.id.avt_cp_mmf_bt_hide_offerwall_restore -> {
                // Clears both the in-memory list and the stored list, restyles the button, and
                // sets refreshOfferwallList so the parent reloads the offerwall. With nothing
                // hidden, only a toast is shown.
                if (hiddenItems.isNotEmpty()) {
                    hiddenItems = arrayOf()
                    PrefRepository.OfferWall.hiddenItems = hiddenItems
                    hiddendOfferwallRestoreButtonConditionCheck()
                    parentActivity.run {
                        refreshOfferwallList = true
                        showToast(R.string.zenrovel_string_offerwall_hide_restore_toast)
                    }
                } else {
                    parentActivity.showToast(R.string.zenrovel_string_offerwall_hide_restore_nothing_toast)
                }
            }
        }
    }

    /**
     * The profile and switch binding runs before the click listeners are registered. Every listed
     * view shares this fragment's onClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * 초기 화면 구성
         */
        viewBaseProfileBind()
        binding.avtCpMmfTvVersionName.text = "V1.5.1.45"
        /**
         * 클릭 리스너 등록
         */
        binding.avtCpMmfTvAccountGuestName.setOnClickListener(this)
        binding.avtCpMmfTvAccountGuestAuthenticate.setOnClickListener(this)
        binding.avtCpMmfTvNotice.setOnClickListener(this)
        binding.avtCpMmfTvTerms.setOnClickListener(this)
        binding.avtCpMmfTvLicense.setOnClickListener(this)
        binding.avtCpMmfTvFaq.setOnClickListener(this)
        binding.avtCpMmfTvContactReward.setOnClickListener(this)
        binding.avtCpMmfTvSuggestion.setOnClickListener(this)
        binding.avtCpMmfTvLinkedMyProfile.setOnClickListener(this)
        binding.avtCpMmfTvContactCashButton.setOnClickListener(this)
        binding.avtCpMmfBtHideOfferwallRestore.setOnClickListener(this)
        // The header close action delegates to the parent activity.
        binding.avtCpMmfHeader.actionClose {
            parentActivity.actionClose()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs only after a permission request was started and only while the activity is still
        // alive. The switch takes the real overlay permission, and cash pop starts if it was
        // granted.
        if (parentActivity.isLandingCheckPermission && !parentActivity.isFinishing) {
            LogTracer.i { "${NAME} -> onResume -> isLandingPermissionSetting : ${parentActivity.isLandingCheckPermission} hasPermission : ${ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(parentActivity)}" }
            binding.avtCpMmfSwitchCashpopService.isChecked =
                ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(parentActivity)
            if (binding.avtCpMmfSwitchCashpopService.isChecked) {
                ZenviTecBenefitHelper.startCashPop(parentActivity)
            }
            // Clearing the flag keeps this resync to once per request.
            parentActivity.isLandingCheckPermission = false
        }

        // Reloaded on every resume, so changes made on other screens are reflected before the
        // button style is chosen.
        hiddenItems = PrefRepository.OfferWall.hiddenItems
        hiddendOfferwallRestoreButtonConditionCheck()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun receiveBalanceUpdate() {
        // Lets the header redraw the balance it shows.
        binding.avtCpMmfHeader?.refreshBalance()
    }

    /**
     * Resyncs all three switches from the preferences. The listeners ignore unpressed changes, so
     * no toggle actions run here.
     */
    override fun receiveHaruNotificationSetting() {
        super.receiveHaruNotificationSetting()
        binding.avtCpMmfSwitchHaruNotifyService.isChecked = PrefRepository.NotificationBar.useCash
        binding.avtCpMmfSwitchHaruCashFullNotifyService.isChecked = PrefRepository.NotificationBar.useCashNotify
        binding.avtCpMmfSwitchCashpopService.isChecked = PrefRepository.Account.allowCashPopNotificationBar
    }

    /**
     * Rebinds the account section and switches when the profile changes. Any exception is logged
     * and not rethrown.
     */
    override fun receiveProfileUpdate() {
        try {
            viewBaseProfileBind()
        } catch (e: Exception) {
            LogTracer.e {
                "${NAME} -> receiveProfileUpdate -> Exception { ${e.message} }"
            }
        }
    }

}
