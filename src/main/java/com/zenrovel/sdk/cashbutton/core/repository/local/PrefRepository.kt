/*
 * Persists SDK state in one private SharedPreferences file through small property delegates, each
 * bound to a fixed key and default. Every read and write reaches the file through
 * CashButtonConfig.appContext, so that context must be set first; only PopupNotice's one-time set
 * lives in memory. Writes use apply, and string lists are stored as JSON array text.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import org.joda.time.DateTime
import org.json.JSONArray
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's local state, kept in its own SharedPreferences file. Each group prefixes its keys
 * with its name.
 */
internal object PrefRepository {

    private const val PREF_NAME = "zenrovel_cash_button"

    /**
     * Looked up on each access rather than held in a field; the platform returns the same instance
     * for the same name.
     */
    private val pref: SharedPreferences
        get() = CashButtonConfig.appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Each delegate holds only its key and default, and getValue returns the default while the key
     * is absent. StringPref also maps a stored null to the default.
     */
    private class StringPref(private val key: String, private val default: String = "") : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String = pref.getString(key, default) ?: default
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) = pref.edit().putString(key, value).apply()
    }

    private class BooleanPref(private val key: String, private val default: Boolean = false) : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = pref.getBoolean(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) = pref.edit().putBoolean(key, value).apply()
    }

    private class IntPref(private val key: String, private val default: Int = 0) : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int = pref.getInt(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) = pref.edit().putInt(key, value).apply()
    }

    private class LongPref(private val key: String, private val default: Long = 0L) : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long = pref.getLong(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) = pref.edit().putLong(key, value).apply()
    }

    /**
     * Reads a JSON array of strings; an absent key reads as [] and so as an empty list. Text that
     * is not a JSON array throws.
     */
    private fun readList(key: String): List<String> {
        val json = JSONArray(pref.getString(key, "[]") ?: "[]")
        return List(json.length()) { json.getString(it) }
    }

    private fun writeList(key: String, list: List<String>) {
        pref.edit().putString(key, JSONArray(list).toString()).apply()
    }

    /**
     * Gives the day of the year, 1 to 366, in the device's time zone; the Tips day fields store
     * this value and compare it with today's.
     */
    private val todayForYear: Int get() = DateTime().dayOfYear().get()

    /** A property, so that code inside PrefRepository.apply { } reaches it as Account. */
    val Account get() = AccountPref

    /**
     * Holds the signed-in user's account and profile state; every key starts with "account." so
     * clear can find them.
     */
    object AccountPref {
        var userID by StringPref("account.userID")
        var accessToken by StringPref("account.accessToken")
        /**
         * Stored as the enum's value string and rebuilt with from; an absent key passes "" to
         * from.
         */
        var providerType: UserProviderType
            get() = UserProviderType.from(pref.getString("account.providerType", "") ?: "")
            set(value) = pref.edit().putString("account.providerType", value.value).apply()
        var providerUserID by StringPref("account.providerUserID")
        var email by StringPref("account.email")
        var emailVerified by BooleanPref("account.emailVerified")
        var phoneNumber by StringPref("account.phoneNumber")
        var phoneNumberVerified by BooleanPref("account.phoneNumberVerified")
        var nickname by StringPref("account.nickname")
        var gender: UserGenderType
            get() = UserGenderType.from(pref.getString("account.gender", "") ?: "")
            set(value) = pref.edit().putString("account.gender", value.value).apply()
        var birthYear by StringPref("account.birthYear")
        var inviteCode by StringPref("account.inviteCode")
        var termsType by IntPref("account.termsType")
        var termsContent by StringPref("account.termsContent")
        var userGroupName by StringPref("account.userGroupName")
        var userLevelUp by BooleanPref("account.userLevelUp")
        var ageVerified by BooleanPref("account.ageVerified")
        var adid by StringPref("account.adid")
        var coin by IntPref("account.coin")
        var updateZenvitecProfile by BooleanPref("account.updateZenvitecProfile")
        var allowCashPopNotificationBar by BooleanPref("account.allowCashPopNotificationBar")
        /**
         * True once any choice is stored, even false, because it tests for the key and not its
         * value.
         */
        val hasAllowNotificationBar: Boolean get() = pref.contains("account.allowNotificationBar")
        var allowNotificationBar by BooleanPref("account.allowNotificationBar")
        val showFirstGuidePopup: Boolean get() = NotificationBar.showFirstGuidePopup

        @JvmName("userIDOf")
        fun getUserID(): String = userID

        /**
         * Logs the account out: every "account." key goes, the device settings stay.
         */
        fun clear() {
            val editor = pref.edit()
            // account.allowNotificationBar is the only account key kept, so the notification bar
            // choice survives logout; the other groups' keys are untouched.
            pref.all.keys.filter { it.startsWith("account.") && it != "account.allowNotificationBar" }.forEach { editor.remove(it) }
            editor.apply()
        }

        /**
         * The dashboard banner is shown from the second day after the dashboard was first opened.
         */
        fun isConditionToSeeTheDashBoardBanner(): Boolean {
            // Empty means the dashboard was never opened and gives false. Otherwise the stored
            // time plus one day must be in the past; for example, a value from 10:00 turns the
            // banner on at 10:00 the next day.
            val first = DashBoard.firstShowDay
            return first.isNotEmpty() && DateTime(first).plusDays(1).isBeforeNow
        }
    }

    object AppInfo {
        var name by StringPref("appInfo.name")
    }

    object BuzzBenefit {
        var feedUnitID by StringPref("buzzBenefit.feedUnitID")
        var popUnitID by StringPref("buzzBenefit.popUnitID")
    }

    object CashBox {
        /**
         * Defaults to true, so the cash box stays on until false is stored.
         */
        var useCashBox by BooleanPref("cashBox.useCashBox", true)
    }

    object CashButtonAdvertise {
        var cpcAdsRewardAllow by BooleanPref("cashButtonAdvertise.cpcAdsRewardAllow")
        var cpcAdsRewardAmount by IntPref("cashButtonAdvertise.cpcAdsRewardAmount")
        var cpcAdsRewardFrequency by LongPref("cashButtonAdvertise.cpcAdsRewardFrequency")
    }

    object Config {
        var snoozeExpireDate by LongPref("config.snoozeExpireDate")
        var isCheckShakeItAlarm by BooleanPref("config.isCheckShakeItAlarm")
        var useCashButton by BooleanPref("config.useCashButton", true)
    }

    object DashBoard {
        var firstShowDay by StringPref("dashBoard.firstShowDay")
    }

    object Invite {
        var customMessage by StringPref("invite.customMessage")
    }

    object IsNew {
        var offerwall by BooleanPref("isNew.offerwall", true)
        var newsPick by BooleanPref("isNew.newsPick", true)
        var pick by BooleanPref("isNew.pick", true)
        var inventory by BooleanPref("isNew.inventory", true)
        var more by BooleanPref("isNew.more", true)
    }

    object NewsPick {
        /**
         * Both directions go through the JSON list helpers; adding one entry means reading,
         * appending and writing back the whole list.
         */
        var rewarded: List<String>
            get() = readList("newsPick.rewarded")
            set(value) = writeList("newsPick.rewarded", value)
    }

    object NotificationBar {
        var initialize by BooleanPref("notificationBar.initialize")
        var showDateTime by LongPref("notificationBar.showDateTime")
        var showFirstGuidePopup by BooleanPref("notificationBar.showFirstGuidePopup", true)
        var showBatteryIgnorePupupDateTime by LongPref("notificationBar.showBatteryIgnorePupupDateTime")
        /**
         * True once the stored millis are reached; with the default 0 it is true from the start.
         */
        val isExpireBatteryOptimizationShowDateTime: Boolean
            get() = DateTime().millis >= showBatteryIgnorePupupDateTime
        var useCash by BooleanPref("notificationBar.useCash", true)
        var useCashNotify by BooleanPref("notificationBar.useCashNotify", true)
    }

    object OfferWall {
        var conditionTime by LongPref("offerWall.conditionTime")
        /**
         * Defaults to "[]", so tabList parses an empty array before anything is stored.
         */
        var tabJson by StringPref("offerWall.tabJson", "[]")
        val tabList: List<OfferWallTabEntity>
            get() {
                val list = arrayListOf<OfferWallTabEntity>()
                try {
                    val json = JSONArray(tabJson)
                    // The parser is built with list and called once per element; whatever list
                    // holds when parsing ends is what gets sorted and returned.
                    val parser = OfferWallTabListParser(list)
                    for (index in 0 until json.length()) {
                        parser(json.getJSONObject(index))
                    }
                } catch (e: Exception) {
                    // A failure partway keeps what was read before it and skips the remaining
                    // elements.
                    LogTracer.e(OfferWallTabListError(e))
                }
                // Sorted by sortOrder on each read; sortedBy keeps entries with equal sortOrder in
                // stored order.
                return list.sortedBy { it.sortOrder }
            }
        /**
         * Kept as a JSON list and exposed as an array; writes replace the whole list.
         */
        var hiddenItems: Array<String>
            get() = readList("offerWall.hiddenItems").toTypedArray()
            set(value) = writeList("offerWall.hiddenItems", value.toList())
        var useExternal by BooleanPref("offerWall.useExternal")
        /**
         * Write-only from outside: the getter is private, and setOutList, named updateOutList on
         * the JVM, is the only way in.
         */
        private var outList by StringPref("offerWall.outList")
        @JvmName("updateOutList")
        fun setOutList(value: String) {
            outList = value
        }
    }

    object PopPopBox {
        var usePopPopBox by BooleanPref("popPopBox.usePopPopBox")
    }

    object PopupAttendanceMission {
        var isShowGuidePopup by BooleanPref("popupAttendanceMission.isShowGuidePopup", true)
    }

    /**
     * Popup notices the user has closed: for this run only, until tomorrow, or for good.
     */
    object PopupNotice {
        /**
         * The one-time set lives only in memory, so those notices return when the process
         * restarts.
         */
        private val oneTime = hashSetOf<String>()
        fun addOneTime(popupID: String) {
            oneTime.add(popupID)
        }
        fun addOneDays(popupID: String) {
            // Hides the notice until the start of tomorrow in the device's time zone, so a notice
            // closed at any time today returns at local midnight.
            pref.edit().putLong("popupNotice.day.$popupID", DateTime().withTimeAtStartOfDay().plusDays(1).millis).apply()
        }
        fun addAllDays(popupID: String) {
            // Appends without a duplicate check; a repeated id does not change isHidden.
            writeList("popupNotice.all", readList("popupNotice.all") + popupID)
        }
        /**
         * A notice is hidden if any of the three records covers it; a day entry hides it only
         * while its midnight deadline is still ahead.
         */
        fun isHidden(popupID: String): Boolean = oneTime.contains(popupID) ||
            readList("popupNotice.all").contains(popupID) ||
            pref.getLong("popupNotice.day.$popupID", 0L) > DateTime().millis
    }

    object Ticket {
        var use by BooleanPref("ticket.use")
    }

    object Tips {
        var showAttendanceBoxDailyGuideTips by BooleanPref("tips.showAttendanceBoxDailyGuideTips", true)
        /**
         * -1 means never shown; no day of the year equals it, so the tip shows on first run. The
         * cash box and pop-pop box tips below follow the same rule.
         */
        var showAttendanceBoxTipDateTime by IntPref("tips.showAttendanceBoxTipDateTime", -1)
        val showAttendanceBoxTips: Boolean get() = showAttendanceBoxTipDateTime != todayForYear
        var showCashButtonFirstGuideTips by BooleanPref("tips.showCashButtonFirstGuideTips", true)
        var showCashTicketFirstGuideTips by BooleanPref("tips.showCashTicketFirstGuideTips", true)
        var showCashBoxTipsDateTime by IntPref("tips.showCashBoxTipsDateTime", -1)
        val showCashBoxTips: Boolean get() = showCashBoxTipsDateTime != todayForYear
        var showPopPopBoxTipDateTime by IntPref("tips.showPopPopBoxTipDateTime", -1)
        val showPopPopBoxTips: Boolean get() = showPopPopBoxTipDateTime != todayForYear
        /**
         * Shows while the stored count is under 3, that is, at counts 0, 1 and 2.
         */
        val hasShowEmptyCoinTips: Boolean get() = showDashBoardEmptyCoinTipsCount < 3
        var showDashBoardEmptyCoinTipsCount by IntPref("tips.showDashBoardEmptyCoinTipsCount")
        var showFeedTips by BooleanPref("tips.showFeedTips", true)
    }

    object Tutorial {
        var isFirst by BooleanPref("tutorial.isFirst", true)
    }
}
