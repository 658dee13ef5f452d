/*
 * Gives the rest of the SDK three read paths: account values read through PrefRepository, device
 * facts from Android, and the server's settings JSON held in Setting.values. Every settings getter
 * walks Setting.values afresh through node and falls back to a fixed default when a key is absent,
 * so replacing values takes effect at once and nothing is cached per getter. The two settings
 * setters write into that same in-memory object, so a later replacement of values drops what they
 * wrote. The @JvmName pairs let Java callers use both a property-style and a method-style name
 * without a signature clash.
 */
package com.zenrovel.sdk.cashbutton.core

import android.os.Build
import android.provider.Settings as AndroidSettings
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.settings.AppInfoSetting
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * Values the SDK reads everywhere: the signed-in account, the device, and the app settings the
 * server sends (GET /app/settings, kept in Setting.values by AppDataStore.AppSettings).
 */
internal object AppConstants {

    /**
     * Each account getter reads PrefRepository on every access; only needAgeVerification is held
     * in memory here, starting true when the object is first loaded.
     */
    object Account {
        /**
         * The getter is renamed for the JVM because its default name, getUserID, would clash with
         * the function below.
         */
        val userID: String @JvmName("userID") get() = PrefRepository.Account.userID
        fun getUserID(): String = userID
        val accessToken: String get() = PrefRepository.Account.accessToken
        /**
         * Logged in means the stored access token is non-empty; the getter is renamed to
         * isLoginValue so it does not clash with isLogin() on the JVM.
         */
        val isLogin: Boolean @JvmName("isLoginValue") get() = accessToken.isNotEmpty()
        fun isLogin(): Boolean = isLogin
        var needAgeVerification: Boolean = true
        /** The age by the stored birth year (0 when unknown). */
        val age: Int
            get() = PrefRepository.Account.birthYear.take(4).toIntOrNull()?.let { DateTime().year - it } ?: 0
        /** The birth years a profile may hold: 14 to 100 years old. */
        val ageRange: Pair<Int, Int>
            get() = DateTime().year.let { Pair(it - 100, it - 14) }
    }

    object Device {
        /**
         * Read through CashButtonConfig.appContext on every access; a null from Settings.Secure
         * becomes an empty string.
         */
        val androidID: String
            get() = AndroidSettings.Secure.getString(CashButtonConfig.appContext.contentResolver, AndroidSettings.Secure.ANDROID_ID) ?: ""
        /**
         * True on API 21 (Lollipop) and above.
         */
        val allowAdsApiLevel: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    object Setting {
        /** The settings object of the last GET /app/settings. */
        var values = JSONObject()

        /**
         * Walks path from values, inserting an empty object wherever a key is missing or does not
         * hold an object, so it never returns null and a plain read can add empty nodes to values
         * or replace a non-object value. With no path it returns values itself. Example:
         * node("app", "rvTicket") on an empty values leaves {"app":{"rvTicket":{}}} and returns
         * the inner object.
         */
        private fun node(vararg path: String): JSONObject {
            var node = values
            path.forEach { key ->
                node = node.optJSONObject(key) ?: JSONObject().also { node.put(key, it) }
            }
            return node
        }

        object App {
            /**
             * The setter changes only the in-memory settings object, which the next successful
             * AppSettings sync replaces wholesale.
             */
            var hasCommentPopup: Boolean
                get() = node("app").optBoolean("hasCommentPopup", false)
                set(value) { node("app").put("hasCommentPopup", value) }
            object rvTicket {
                /**
                 * 0 when the server sends no limit.
                 */
                val limitCount: Int get() = node("app", "rvTicket").optInt("limitCount", 0)
            }
        }

        object AppInfo {
            val name: String get() = node("appInfo").optString("name", "")
            val currencyName: String get() = node("appInfo").optString("currencyName", "")
            /**
             * The getter is renamed so Java sees isHaruWeatherAppValue() beside the
             * isHaruWeatherApp() function.
             */
            val isHaruWeatherApp: Boolean @JvmName("isHaruWeatherAppValue") get() = node("appInfo").optBoolean("isHaruWeatherApp", false)
            fun isHaruWeatherApp(): Boolean = isHaruWeatherApp
            /**
             * Null when appInfo has no storeSetting object; an object without url gives a
             * StoreSetting with an empty url.
             */
            val storeSetting: AppInfoSetting.StoreSetting?
                get() = node("appInfo").optJSONObject("storeSetting")?.let { AppInfoSetting.StoreSetting(it.optString("url", "")) }
            val useExcludeADNetwork: Boolean get() = node("appInfo").optBoolean("useExcludeADNetwork", false)
            val useExcludeTicketADNetwork: Boolean get() = node("appInfo").optBoolean("useExcludeTicketADNetwork", false)
            val useExcludeBoxADNetwork: Boolean get() = node("appInfo").optBoolean("useExcludeBoxADNetwork", false)
            /**
             * Read as a double and narrowed to Float; 0.5 when absent.
             */
            val positionExcludeADNetwork: Float get() = node("appInfo").optDouble("positionExcludeADNetwork", 0.5).toFloat()
        }

        object Advertise {
            val usePrivateDns: Boolean get() = node("advertise").optBoolean("usePrivateDns", false)
            /**
             * Each network reads its own object under advertise.network; a missing id reads as an
             * empty string.
             */
            object network {
                object igaWorks {
                    val appKey: String get() = node("advertise", "network", "igaWorks").optString("appKey", "")
                }
                object manPlus {
                    val publisherCode: String get() = node("advertise", "network", "manPlus").optString("publisherCode", "")
                    val mediaCode: String get() = node("advertise", "network", "manPlus").optString("mediaCode", "")
                }
                object zenvitec {
                    val feedUnitID: String get() = node("advertise", "network", "zenvitec").optString("feedUnitID", "")
                    val nativeUnitID: String get() = node("advertise", "network", "zenvitec").optString("nativeUnitID", "")
                    val popUnitID: String get() = node("advertise", "network", "zenvitec").optString("popUnitID", "")
                }
            }
            /** The ad unit ids of one place the SDK shows ads. */
            class Placement(private val key: String) {
                /**
                 * Each getter looks up advertise.placement.<key>.<name> at call time, so a
                 * Placement built once keeps following newly synced settings.
                 */
                private fun id(name: String) = node("advertise", "placement", key).optString(name, "")
                val interstitialOpenVideo: String get() = id("interstitialOpenVideo")
                val interstitialOpenSSP: String get() = id("interstitialOpenSSP")
                val interstitialOpenNative: String get() = id("interstitialOpenNative")
                val interstitialOpenBackfill: String get() = id("interstitialOpenBackfill")
                val interstitialCloseSSP: String get() = id("interstitialCloseSSP")
                val interstitialCloseNative: String get() = id("interstitialCloseNative")
                val linearSSP: String get() = id("linearSSP")
                val linearNative: String get() = id("linearNative")
                val cpcReward: String get() = id("cpcReward")
            }
            object placement {
                /**
                 * A key absent from advertise.placement gives empty ids for every getter;
                 * cashTicket and rvTicket equal the ITEM_IDs of AppDataStore's ticket conditions.
                 */
                val cashTicket = Placement("cashTicket")
                val rvTicket = Placement("rvTicket")
                val cashBox = Placement("cashBox")
                val poppopBox = Placement("poppopBox")
                val attendanceBox = Placement("attendanceBox")
                val inApp = Placement("inApp")
            }
        }

        /** How a box shows its popup ad: where (0..1 of the height) and after how many seconds it may close. */
        class PopAD(private val key: String) {
            /**
             * Reads <key>.popAD, so the cashBox instance reads cashBox.popAD.position; 0.5 when
             * absent.
             */
            val position: Float get() = node(key, "popAD").optDouble("position", 0.5).toFloat()
            /**
             * 3 when the server sends none.
             */
            val closeDelay: Long get() = node(key, "popAD").optLong("closeDelay", 3L)
        }

        object AttendanceBox {
            val useAttendanceBox: Boolean get() = node("attendanceBox").optBoolean("useAttendanceBox", false)
            val passNoAD: Boolean get() = node("attendanceBox").optBoolean("passNoAD", false)
            val popAD = PopAD("attendanceBox")
        }

        object CashBox {
            val useCashBox: Boolean get() = node("cashBox").optBoolean("useCashBox", false)
            val passNoAD: Boolean get() = node("cashBox").optBoolean("passNoAD", false)
            val popAD = PopAD("cashBox")
        }

        object PopPopBox {
            val usePopPopBox: Boolean get() = node("popPopBox").optBoolean("usePopPopBox", false)
            val passNoAD: Boolean get() = node("popPopBox").optBoolean("passNoAD", false)
            /**
             * AppDataStore also copies usePopPopBox into PrefRepository after each successful
             * settings sync.
             */
            val popAD = PopAD("popPopBox")
        }

        object CPC {
            object quantumbit {
                val use: Boolean get() = node("cpc", "quantumbit").optBoolean("use", false)
            }
        }

        object Mission {
            /**
             * An empty value makes AttendanceMissionHelper.action return without a request.
             */
            val attendance: String get() = node("mission").optString("attendance", "")
        }

        object NewsPicks {
            val use: Boolean get() = node("newsPicks").optBoolean("use", false)
        }

        object NotificationBar {
            val showGuidePopUp: Boolean get() = node("notificationBar").optBoolean("showGuidePopUp", false)
            /**
             * Like hasCommentPopup, the setter writes only to the in-memory settings.
             */
            var useHaruNotification: Boolean
                get() = node("notificationBar").optBoolean("useHaruNotification", false)
                set(value) { node("notificationBar").put("useHaruNotification", value) }
        }

        object Snooze {
            val period: Int get() = node("snooze").optInt("period", 1)
        }

        object Tutorial {
            val use: Boolean get() = node("tutorial").optBoolean("use", false)
        }
    }
}
