/*
 * An Intent initializer that does nothing, so the intent carries no extras.
 */
package app.di

import android.content.Intent

object FavoriteListIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
