package app.di

import android.content.Intent

object StartIntentConfig : (Intent) -> Unit {

    /**
     * Intentionally empty, so the started screen receives no extras.
     */
    override fun invoke(intent: Intent) {
        // The start intent gets no extras.
    }
}
