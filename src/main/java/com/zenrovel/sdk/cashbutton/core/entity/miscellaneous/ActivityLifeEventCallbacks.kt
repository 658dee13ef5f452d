/*
 * Gives every lifecycle method overridden here an empty body, so an implementation overrides only
 * the events it needs and can still be passed to Application.registerActivityLifecycleCallbacks.
 */
package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle callbacks where every event is optional.
 */
internal interface ActivityLifeEventCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * savedInstanceState is null on a first creation and non-null when the activity is recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
