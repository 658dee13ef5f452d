/*
 * Predicate that is true only for HistoryMemo instances, and false for null or any other type.
 */
package app.ui.listener

import app.history.model.HistoryMemo

object RegionEntryFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return if (item is HistoryMemo) {
            true
        } else {
            false
        }
    }

}
