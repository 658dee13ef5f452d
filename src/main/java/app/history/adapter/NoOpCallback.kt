package app.history.adapter

import f.k.b.d.a.p_2

class NoOpCallback : p_2.a() {
    /**
     * Empty body, so calls to a() have no effect.
     */
    override fun a() {
    }
}
