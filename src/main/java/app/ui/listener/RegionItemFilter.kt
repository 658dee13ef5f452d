/*
 * Type check that returns true only for a HistoryMemo, and false for null or anything else.
 */
package app.ui.listener

import app.history.model.HistoryMemo

object RegionItemFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return if (item is HistoryMemo) {
            true
        } else {
            false
        }
    }

}
