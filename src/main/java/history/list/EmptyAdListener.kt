package history.list

import f.k.b.d.a.p_2

/**
 * Video lifecycle callback with an empty handler.
 */
class EmptyAdListener : p_2.a() {
    /**
     * Does nothing; this callback changes no state when invoked.
     */
    override fun a() {}
}
