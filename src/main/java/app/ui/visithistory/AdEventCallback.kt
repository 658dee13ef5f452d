package app.ui.visithistory

import com.google.android.gms.ads.VideoController

/**
 * VisitHistoryAdapter creates a new instance on each bind of an ad row.
 */
class AdEventCallback : VideoController.VideoLifecycleCallbacks() {
    // No action is taken on this video event.
    override fun onVideoEnd() {}
}
