package history.list

import com.google.android.gms.ads.VideoController

/**
 * Video lifecycle callback with an empty handler.
 */
class EmptyAdListener : VideoController.VideoLifecycleCallbacks() {
    /**
     * Does nothing; this callback changes no state when invoked.
     */
    override fun onVideoEnd() {}
}
