/*
 * Predicate that is true only for a HistoryImage whose path exactly equals the given string.
 */
package app.data.callbacks

import app.history.model.HistoryImage

internal class HistoryKeyMatcher(private val key: String) : (HistoryImage) -> Boolean {
    override fun invoke(hi: HistoryImage) = hi.path == key
}
