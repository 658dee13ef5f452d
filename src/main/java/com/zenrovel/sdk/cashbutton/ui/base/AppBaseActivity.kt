/*
 * Turns the binding class named as the subclass's type argument into this screen's content view,
 * registers a broadcast receiver from onCreate until onDestroy, and closes the screen when certain
 * action names arrive. onCreate must run before any other member is used, because it sets binding,
 * currentActivity, loadingDialog and the receiver that onStop and onDestroy rely on. On resume, a
 * shared settings flag triggers a store review prompt once. Every finish plays the exit animation
 * pair from activityTransitionType.
 */
package com.zenrovel.sdk.cashbutton.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.settings.AppInfoSetting
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.extension.registerNotExportedReceiver
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.verify.VerifyPhoneNumberActivity
import com.zenrovel.sdk.cashbutton.ui.inspection.InspectionActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * A subclass must pass a concrete binding class directly, as in class X :
 * AppBaseActivity<XBinding>(), because bindViewActivity reads it from the immediate generic
 * superclass.
 */
abstract class AppBaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var currentActivity: Activity
    private lateinit var flower: BroadcastReceiver

    lateinit var loadingDialog: LoadingDialog
    /**
     * Built from the application context, so image requests made through glider follow the
     * application's lifetime, not this activity's.
     */
    val glider: RequestManager = Glide.with(CashButtonConfig.appContext)

    /**
     * Subclasses override this to choose the animation pair that finish hands to
     * overridePendingTransition.
     */
    open val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    // Inflates the binding class given as the generic type argument via its static inflate method
    @Suppress("UNCHECKED_CAST")
    private fun bindViewActivity() {
        try {
            // For AppBaseActivity<FooBinding> this resolves FooBinding and looks up its static
            // inflate(LayoutInflater).
            val type = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<*>
            val bindingClass = type.getDeclaredMethod("inflate", LayoutInflater::class.java)
            binding = bindingClass.invoke(null, layoutInflater) as B
            setContentView(binding.root)
        } catch (e: InvocationTargetException) {
            // Rethrows the error raised inside inflate itself, so the real cause surfaces instead
            // of the reflection wrapper.
            throw e.cause ?: e
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    open fun postMainLooper(delay: Long = 0, callback: () -> Unit = {}) {
        // Even with the default delay of 0, the callback runs in a later main-thread message,
        // after the current one completes.
        Handler(mainLooper).postDelayed({ callback.invoke() }, delay)
    }

    private fun showStoreCommentPopup() {
        val appInfo = AppConstants.Setting.AppInfo
        // A missing store setting or an empty URL means no prompt is shown.
        val storeInfo: AppInfoSetting.StoreSetting = appInfo.storeSetting ?: return
        val storeCommentUrl: String = storeInfo.url
        if (storeCommentUrl.isEmpty()) {
            return
        }
        // An empty configured name falls back to partnerAppName.
        val displayName: String = appInfo.name.ifEmpty { this.partnerAppName() }
        val message: String = getString(R.string.zenrovel_string_landing_comment, displayName)

        MessageDialogHelper.determine(
            activity = this@AppBaseActivity,
            message = message,
            labelOfPositive = R.string.zenrovel_string_button_comment,
            labelOfNegative = R.string.zenrovel_string_button_cancel,
            onPositive = {
                val uri: Uri = Uri.parse(storeCommentUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            },
            onNegative = {}
        ).show()
    }

    override fun finish() {
        // The pair's first value is the enter animation and its second the exit animation. It is
        // applied after super.finish.
        super.finish()
        overridePendingTransition(activityTransitionType.value.first, activityTransitionType.value.second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses that call super.onCreate first can use binding right after it returns.
        this.bindViewActivity()
        this.currentActivity = this
        this.loadingDialog = LoadingDialog(this)
        this.flower = FlowerReceiver()
        this.registerNotExportedReceiver(this.flower, Flower.makeFlowerFilter())
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregistering a receiver that was never registered throws, for example if onCreate
            // failed earlier. It is logged instead of crashing the teardown.
            this.unregisterReceiver(this.flower)
        } catch (e: Exception) {
            LogTracer.e { "${this::class.java.simpleName} -> onDestroy -> unregisterReceiver -> Exception -> $e" }
        }
        LogTracer.i { "${this::class.java.simpleName} -> onDestroy" }
    }

    inner class FlowerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a null or empty action is ignored.
            val actionName = intent?.action ?: return
            if (actionName.isNotEmpty()) {
                this@AppBaseActivity.onReceiveFlower(actionName)
            }
        }
    }

    /**
     * Overrides must call super so these actions still close the screen. The first four close
     * every subclass, while the inspection and phone verification actions spare the activity that
     * handles that state. finish is posted rather than called inside the receiver callback.
     */
    @CallSuper
    open fun onReceiveFlower(actionName: String) {
        when (actionName) {
            Flower.ACTION_NAME_WITHDRAW,
            Flower.ACTION_NAME_UNAUTHORIZED,
            Flower.ACTION_NAME_FORBIDDEN,
            Flower.ACTION_NAME_CONFIG_UPDATE -> {
                this.postMainLooper {
                    this.finish()
                }
            }

            Flower.ACTION_NAME_INSPECTION -> {
                if (this is InspectionActivity) {
                    return
                }
                this.postMainLooper {
                    this.finish()
                }
            }

            Flower.ACTION_NAME_NEED_PHONE_VERIFICATION -> {
                if (this is VerifyPhoneNumberActivity) {
                    return
                }
                this.postMainLooper {
                    this.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before showing, so the prompt appears once and not again on the next
        // resume of any activity.
        if (AppConstants.Setting.App.hasCommentPopup) {
            AppConstants.Setting.App.hasCommentPopup = false
            this.showStoreCommentPopup()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Dismissed on stop so the dialog does not stay showing while the screen is hidden.
            // Failures are logged.
            this.loadingDialog.dismiss()
        } catch (e: Exception) {
            LogTracer.e { "loadingDialog -> dismiss -> error -> $e" }
        }
    }
}
