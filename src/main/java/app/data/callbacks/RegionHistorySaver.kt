/*
 * Saves a history once its region has been loaded. It adds the region's name, takes image paths
 * from historyImages, and lets ImageUploadResultHandler turn the save result into onSaved or
 * onFailure. A null region means nothing is saved and neither callback runs.
 */
package app.data.callbacks

import app.history.model.History
import com.selmerex.koreamapv2.db.vo.DBRegion

internal class RegionHistorySaver(
    private val history: History, private val repository: HistoryRepository,
    private val userId: String, private val onSaved: ((History) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : ((DBRegion?) -> Unit) {

    override fun invoke(it: DBRegion?) {
        it?.let { region ->
            with(history) {
                repository.saveHistory(
                    userId, key,
                    historyImages.map { it.path }.toMutableList(),
                    memo, title,
                    date, historyKey, region.region_name,
                    ImageUploadResultHandler(onSaved, onFailure, this)
                )
            }
        }
    }
}
