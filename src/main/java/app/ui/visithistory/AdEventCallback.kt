package app.ui.visithistory

import f.k.b.d.a.p_2

/**
 * VisitHistoryAdapter creates a new instance on each bind of an ad row.
 */
class AdEventCallback : p_2.a() {
    // No action is taken on this video event.
    override fun a() {}
}
