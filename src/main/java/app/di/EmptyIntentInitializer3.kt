package app.di

import android.content.Intent

object EmptyIntentInitializer3 : (Intent) -> Unit {
    /**
     * A no-op initializer. The intent is passed through without any extras.
     */
    override fun invoke(intent: Intent) {}
}
