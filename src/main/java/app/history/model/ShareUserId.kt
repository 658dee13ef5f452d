/*
 * Stateless list item: equals treats every ShareUserId instance as equal to every other.
 */
package app.history.model

import app.ui.base.adapter.ListItem

class ShareUserId : ListItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareUserId) return false

        return true
    }

    /**
     * The class hash gives all equal instances the same value.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "ShareUserId(userId=null)"
    }
}
