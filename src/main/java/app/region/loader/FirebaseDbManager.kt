package app.region.loader

import f.k.d.b0.c
import f.k.d.b0.j_2
import f.k.d.t.m_2
import f.k.d.t.o_2

class FirebaseDbManager {
    /**
     * Stays null until assigned; every NewRegionRepository query needs it non-blank.
     */
    var uid: String? = null
    var auth: m_2 = m_2.c()
    var rootReference: j_2 = c.b().d()

    init {
        val settings = o_2.b().a()
        auth.e(settings)
    }
}
