/*
 * Continues a history update once its region has been loaded. It fetches the saved detail for the
 * history's key and hands it, together with the region, to RegionImageCleanupSaver. A null region
 * ends the chain and calls neither callback.
 */
package app.data.callbacks

import app.history.model.History
import com.selmerex.koreamapv2.db.vo.DBRegion

internal class RegionDetailLoader(
    private val repository: HistoryRepository, private val history: History,
    private val userId: String,
    private val onSaved: ((History) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : ((DBRegion?) -> Unit) {
    override fun invoke(it: DBRegion?) {
        it?.let { region ->
            repository.findHistoryDetail(
                history.historyKey,
                RegionImageCleanupSaver(history, region, repository, userId, onSaved, onFailure)
            )
        }
    }
}
