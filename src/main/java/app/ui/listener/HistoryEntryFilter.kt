/*
 * Predicate that accepts only HistoryImage instances; null and every other type give false.
 */
package app.ui.listener

import app.history.model.HistoryImage

object HistoryEntryFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return if (item is HistoryImage) {
            true
        } else { false }
    }

}
