/*
 * True for images whose isUpload flag is set; a non-HistoryImage value throws on the cast.
 */
package app.ui.listener

import app.history.model.HistoryImage

object SelectedRegionFilter : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        val image = item as HistoryImage
        return image.isUpload
    }

}
