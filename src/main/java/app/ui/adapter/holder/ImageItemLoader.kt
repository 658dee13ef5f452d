/*
 * Fills an ItemState from a HistoryImage, setting label to its path and type to the rect_round
 * dimension id.
 */
package app.ui.adapter.holder

import app.image.ItemState
import app.history.model.HistoryImage
import com.selmerex.koreamapv2.R

class ImageItemLoader(val item: HistoryImage) : (ItemState) -> Unit {
    override fun invoke(state: ItemState) {
        state.label = item.path
        state.type = R.dimen.rect_round
    }
}
