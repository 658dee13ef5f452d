/*
 * True for images whose isUpload is false; null or a non-HistoryImage value throws on the cast.
 */
package app.ui.listener

import app.history.model.HistoryImage

object NotSelectedRegionFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        val image = item as HistoryImage
        return !image.isUpload
    }

}
