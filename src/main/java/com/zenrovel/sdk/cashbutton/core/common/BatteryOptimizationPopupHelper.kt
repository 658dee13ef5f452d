/*
 * Decides whether to show a battery-optimization prompt and records a later date for it.
 * hasBatteryOptimizationPopup checks its conditions in order and stops at the first one that rules
 * the prompt out: inspection mode, then the "iron_1" user group, then the stored show date. Only
 * after those does it look at notification settings and the system battery exemption.
 * setBatteryOptimizationPopupShowDate writes showBatteryIgnorePupupDateTime, which is the value
 * logged when the third check rules the prompt out.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.extension.isIgnoringBatteyOptimizations
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import org.joda.time.DateTime as b

object BatteryOptimizationPopupHelper {
    const val NAME = "BatteryOptimizationPopupHelper"


    fun hasBatteryOptimizationPopup(context: Context): Boolean {

        return when {
            CashButtonConfig.inspecting -> {
                LogTracer.i {
                    "$NAME -> !hasPopup -> CashButtonConfig.inspecting : ${CashButtonConfig.inspecting}"
                }
                false
            }

            PrefRepository.Account.userGroupName == "iron_1" -> {
                LogTracer.i { "$NAME -> !hasPopup -> iron_1 level" }
                false
            }

            PrefRepository.NotificationBar.isExpireBatteryOptimizationShowDateTime.not() -> {
                LogTracer.i { "$NAME -> !hasPopup -> ${PrefRepository.NotificationBar.showBatteryIgnorePupupDateTime}" }
                false
            }

            else -> {
                // Weather-app builds base the prompt on useHaruNotification from app constants,
                // and other builds use the user's allowNotificationBar preference. In both cases
                // the prompt is wanted only while the app is not exempt from battery optimization.
                if (AppConstants.Setting.AppInfo.isHaruWeatherApp) {
                    LogTracer.i {
                        "$NAME -> !hasPopup -> AppConstants.Setting.AppInfo.isHaruWeatherApp ${AppConstants.Setting.NotificationBar.useHaruNotification}"
                    }
                    if (AppConstants.Setting.NotificationBar.useHaruNotification && context.isIgnoringBatteyOptimizations().not())
                        true
                    else
                        false
                } else {
                    if (PrefRepository.Account.allowNotificationBar && context.isIgnoringBatteyOptimizations().not())
                        true
                    else
                        false
                }
            }
        }
    }

    fun setBatteryOptimizationPopupShowDate() {
        // Stores the time fourteen days from now as epoch milliseconds. DateTime.plusDays keeps
        // the local time of day, so across a daylight-saving change the gap can differ from
        // exactly 14 × 24 hours.
        val nextTerm = b().plusDays(14)
        PrefRepository.NotificationBar.showBatteryIgnorePupupDateTime = nextTerm.millis
    }
}
