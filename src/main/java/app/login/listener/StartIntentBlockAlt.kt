package app.login.listener

import android.content.Intent

/**
 * Empty block applied to the Intent when starting an activity.
 */
object StartIntentBlockAlt : (Intent) -> Unit {
    /**
     * Leaves the Intent as it is; no extras or flags are added.
     */
    override fun invoke(intent: Intent) {
        /* Do nothing */
    }
}
