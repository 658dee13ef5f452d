/*
 * A single shared Intent callback whose invoke leaves the given intent unchanged.
 */
package app.ui.listener

import android.content.Intent

object EmptyIntentBlock : (Intent) -> Unit {

    override fun invoke(intent: Intent) {

    }

}
