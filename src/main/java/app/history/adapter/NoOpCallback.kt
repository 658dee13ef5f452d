/*
 * Video lifecycle callback whose only override, video end, does nothing.
 */
package app.history.adapter

import com.google.android.gms.ads.VideoController

class NoOpCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
    }
}
