/*
 * Decides whether the first-run tutorial dialog should appear, based on a setting, the coin
 * balance and a stored first-run flag. check runs a continuation either at once or only after the
 * dialog is dismissed. Callers must therefore put any follow-up work in the callback, not after
 * check returns.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.TutorialDialog

object TutorialHelper {
    const val NAME = "TutorialHelper"

    fun check(activity: Activity, callback: () -> Unit) {
        // With no tutorial, the callback runs synchronously before check returns. Otherwise it
        // runs later, from the dialog's dismiss callback.
        if (!hasTutorial) {
            callback()
            return
        }

        TutorialDialog(activity).apply {
            setDismissCallBack(object : TutorialDialog.DismissCallback {
                override fun onDismiss() {
                    callback()
                }
            })
            show()
        }
    }

    val hasTutorial: Boolean
        get() {
            // The order of checks matters: a disabled setting returns before any stored state is
            // changed.
            when {
                !AppConstants.Setting.Tutorial.use -> {
                    LogTracer.i { "$NAME -> !hasTutorial -> !AppConstants.Setting.Tutorial.use" }
                    return false
                }
                AppDataStore.Coin.balance <= 0 -> {
                    LogTracer.i { "$NAME -> !hasTutorial -> AppDataStore.Coin.balance <= 0" }
                    // Reading this property has a side effect: a zero or negative balance clears
                    // isFirst for good. The tutorial then stays off even after the balance later
                    // becomes positive.
                    PrefRepository.Tutorial.isFirst = false
                    return false
                }
                !PrefRepository.Tutorial.isFirst -> {
                    LogTracer.i { "$NAME -> !hasTutorial -> !PrefRepository.Tutorial.isFirst" }
                    return false
                }
                else -> {
                    return true
                }
            }
        }
}
