// Stand-in for it.sephiroth.android.library.xtooltip.ClosePolicy (the xtooltip library is not
// served by any registry): which touches dismiss a Tooltip.
package it.sephiroth.android.library.xtooltip

class ClosePolicy(internal val inside: Boolean, internal val outside: Boolean) {
    companion object {
        @JvmField
        val TOUCH_ANYWHERE_CONSUME = ClosePolicy(inside = true, outside = true)
    }
}
