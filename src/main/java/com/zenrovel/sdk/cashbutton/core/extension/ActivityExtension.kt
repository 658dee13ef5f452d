/*
 * Provides Activity and Context helpers: screen starts with a fixed transition, parcel extras,
 * receiver registration by platform level, toasts, device checks, and manifest meta-data plus the
 * host app's label, package and version. Each helper is a thin wrapper over a platform call and
 * keeps no state between calls.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast

/**
 * Starts a screen with the given (enter, exit) transition; close also finishes the caller.
 */
internal fun Activity.start(intent: Intent, activityTransitionType: Pair<Int, Int> = Pair(0, 0), close: Boolean = false) {
    this.startActivity(intent)
    // overridePendingTransition must follow startActivity to apply to that launch; the default
    // Pair(0, 0) passes 0 for both animations, which means no animation.
    this.overridePendingTransition(activityTransitionType.first, activityTransitionType.second)
    if (close) {
        this.finish()
    }
}

/**
 * Follows the same pattern as start, but the result returns to this activity under requestCode,
 * and the caller is never finished.
 */
internal fun Activity.startResult(intent: Intent, requestCode: Int, transition: Pair<Int, Int> = Pair(0, 0), options: Bundle? = null) {
    this.startActivityForResult(intent, requestCode, options)
    this.overridePendingTransition(transition.first, transition.second)
}

/**
 * The result type is inferred at the call site, and the untyped lookup is used on every API level.
 */
@Suppress("DEPRECATION")
internal fun <T : Parcelable> Activity.extraParcel(key: String): T? = this.intent?.getParcelableExtra(key)

/**
 * Registers a receiver of the SDK's own broadcasts, not exported where the platform takes the flag.
 */
internal fun Context.registerNotExportedReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
    // RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU); older devices use the two-argument
    // call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}

/**
 * Lets a delayed callback tell whether its screen is still usable.
 */
internal fun Activity.isAlive(): Boolean = !this.isFinishing && !this.isDestroyed

/**
 * Shows a toast; the callback runs right after it is shown.
 */
internal fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT, callback: () -> Unit = {}) {
    // show() only queues the toast, so callback runs without waiting for it to appear.
    Toast.makeText(this, message, duration).show()
    callback()
}

internal fun Context.showToast(resID: Int, duration: Int = Toast.LENGTH_SHORT, callback: () -> Unit = {}) {
    this.showToast(this.getString(resID), duration, callback)
}

/**
 * The "Don't keep activities" developer option.
 */
internal fun Context.isAlwaysFinishActivitiesEnabled(): Boolean =
    Settings.Global.getInt(this.contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0

/**
 * Gives the extension a plain-function form under its own JVM name, taking the context as an
 * argument.
 */
@JvmName("isAlwaysFinishActivitiesEnabledOf")
internal fun isAlwaysFinishActivitiesEnabled(context: Context): Boolean = context.isAlwaysFinishActivitiesEnabled()

internal fun Context.isIgnoringBatteyOptimizations(): Boolean {
    val powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(this.packageName)
}

//region ## meta-data and the partner app ##
@Suppress("DEPRECATION")
internal fun Context.metaValue(metaName: String): String? =
    this.packageManager.getApplicationInfo(this.packageName, android.content.pm.PackageManager.GET_META_DATA)
        .metaData?.get(metaName)?.toString()

/**
 * Hands the value to the callback; a missing key stops the start with a message naming it.
 */
internal fun Context.verifyMetaValue(metaName: String, callback: (String) -> Unit) {
    val value = this.metaValue(metaName)
    // An empty value counts as missing, just like an absent key, and the callback never runs in
    // either case.
    if (value.isNullOrEmpty()) {
        throw IllegalStateException("CashButton -> meta-data \"$metaName\" is missing in AndroidManifest.xml")
    }
    callback(value)
}

internal fun Context.partnerAppName(): String = this.applicationInfo.loadLabel(this.packageManager).toString()

internal fun Context.partnerAppPackageName(): String = this.packageName

@Suppress("DEPRECATION")
internal fun Context.partnerAppVersionName(): String =
    this.packageManager.getPackageInfo(this.packageName, 0).versionName ?: ""

@Suppress("DEPRECATION")
internal fun Context.partnerAppVersionCode(): String {
    val info = this.packageManager.getPackageInfo(this.packageName, 0)
    // longVersionCode exists from API 28; older devices read the int versionCode, and both are
    // returned as decimal text.
    return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toString() else info.versionCode.toString()
}
//endregion
