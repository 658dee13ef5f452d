/*
 * An Intent initializer that leaves the intent unchanged and adds no extras.
 */
package app.di

import android.content.Intent

object EmptyIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
