/*
 * A no-op Intent initializer: the launched screen gets no extras.
 */
package app.di

import android.content.Intent

object MyVisitedRegionIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
