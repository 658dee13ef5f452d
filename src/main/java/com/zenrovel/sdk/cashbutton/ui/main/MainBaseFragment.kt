/*
 * Base for fragments hosted by MainActivity. On creation it stores the host activity and builds
 * one LoadingDialog for subclasses to show, and it dismisses that dialog again on stop and on
 * destroy. Incoming action names pass through onReceiveEvent to empty open hooks that subclasses
 * override. Each resume is logged and reported to EventLogger.
 */
package com.zenrovel.sdk.cashbutton.ui.main

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.EventLogger
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

abstract class MainBaseFragment<B : ViewBinding> : AppBaseFragment<B>() {

    lateinit var parentActivity: MainActivity
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires the host to be MainActivity; a different host, or no activity, makes
        // this line throw.
        this@MainBaseFragment.parentActivity = this@MainBaseFragment.activity as MainActivity

        // The dialog is built after parentActivity is set, so it is bound to the host activity.
        this@MainBaseFragment.loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onStop() {
        super.onStop()

        // Any exception from dismissing is only logged, so it never escapes the lifecycle
        // callback.
        try {
            this@MainBaseFragment.loadingDialog.dismiss()
            LogTracer.i {
                this@MainBaseFragment.javaClass.simpleName + " -> LifeCycle -> onStop -> loadingDialog:dismiss"
            }
        } catch (ex: Exception) {
            LogTracer.e {
                "${this@MainBaseFragment.javaClass.simpleName} -> onStop -> dismiss -> error -> $ex"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // Repeats the dismiss from onStop, with the same catch-and-log handling.
            this@MainBaseFragment.loadingDialog.dismiss()
            LogTracer.i {
                this@MainBaseFragment.javaClass.simpleName + " -> LifeCycle -> onDestroy -> loadingDialog:dismiss"
            }
        } catch (ex: Exception) {
            LogTracer.e {
                "${this@MainBaseFragment.javaClass.simpleName} -> onDestroy -> dismiss -> error -> $ex"
            }
        }
    }

    open fun receiveProfileUpdate() {}

    open fun receiveBalanceUpdate() {}

    open fun receiveOnMark() {}

    open fun receiveHaruNotificationSetting() {}

    /**
     * Sign-up and profile update both route to receiveProfileUpdate. Any name not listed matches
     * no branch and is ignored.
     */
    fun onReceiveEvent(actionName: String) {
        when (actionName) {
            Flower.ACTION_NAME_SIGN_UP,
            Flower.ACTION_NAME_PROFILE_UPDATE -> {
                this@MainBaseFragment.receiveProfileUpdate()
            }

            Flower.ACTION_NAME_CASH_UPDATE -> {
                this@MainBaseFragment.receiveBalanceUpdate()
            }

            Flower.ACTION_NAME_MENU_ON_MARK -> {
                this@MainBaseFragment.receiveOnMark()
            }

            Flower.ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING -> {
                this@MainBaseFragment.receiveHaruNotificationSetting()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        LogTracer.i {
            this@MainBaseFragment.javaClass.simpleName + " -> onResume()"
        }

        // javaClass is the runtime subclass, so each screen is reported under its own type rather
        // than as MainBaseFragment.
        EventLogger.sendEvent(this@MainBaseFragment.javaClass)
    }

}
