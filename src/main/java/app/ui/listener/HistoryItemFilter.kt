/*
 * Type check that returns true only for a HistoryImage, and false for null or any other value.
 */
package app.ui.listener

import app.history.model.HistoryImage

object HistoryItemFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return if (item is HistoryImage) {
            true
        } else {
            false
        }
    }

}
