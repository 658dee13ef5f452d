/*
 * Runs one attendance round per action call: fetch whether a popup is due, show a confirm dialog
 * naming the reward, and post the action when confirmed. hasPopup is the shared guard across these
 * asynchronous steps.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiMission

/**
 * The attendance mission: when the dashboard opens, the server may have an attendance popup for
 * the user; confirming it records the attendance (POST /mission/action).
 */
internal object AttendanceMissionHelper {

    /** An attendance popup is showing, so other guide popups wait. */
    var hasPopup = false
        private set

    fun action(activity: Activity) {
        // No request while a popup is up or when the settings name no attendance mission.
        if (hasPopup || AppConstants.Setting.Mission.attendance.isEmpty()) return
        ApiMission.getMissionUserPopup(object : IEnvelopeCallback<ResMission> {
            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.e { "AttendanceMissionHelper -> getMissionUserPopup -> ${failure.rawValue}" }
            }

            override fun onSuccess(success: ResMission) {
                // Nothing happens when the server has no popup, the mission is already complete,
                // or the activity is gone.
                if (!success.hasPopup || success.isComplete || !activity.isAlive()) return
                // Set before the dialog shows so overlapping action calls stop at the guard.
                hasPopup = true
                MessageDialogHelper.confirm(activity, "출석 체크하고 ${success.reward} 캐시를 받으세요") {
                    ApiMission.postAction(object : IEnvelopeCallback<ResMission> {
                        override fun onFailure(failure: EnvelopeFailure) {
                            // Cleared on either result so the next action may run; a failure also
                            // shows a toast.
                            hasPopup = false
                            failure.showToast(activity)
                        }

                        override fun onSuccess(success: ResMission) {
                            hasPopup = false
                        }
                    })
                }.show()
            }
        })
    }
}
