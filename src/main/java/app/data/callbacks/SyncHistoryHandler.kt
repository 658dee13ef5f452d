/*
 * Deletes each history passed to it, as the handler that receives a region's histories while
 * SyncRegionsHandler removes a user's data.
 */
package app.data.callbacks

import com.selmerex.koreamapv2.db.vo.DBHistory
import com.selmerex.koreamapv2.db.vo.DBRegion

internal class SyncHistoryHandler(
    private val repositories: Repositories,
    private val region: DBRegion
) : (List<DBHistory>) -> Unit {
    override fun invoke(findHistoryList: List<DBHistory>) {
        findHistoryList.forEach {
            val histories = repositories.historyRepository
            // The detail is looked up by history_key, and HistoryDeleteAction gets an empty lambda
            // and null as its last two arguments.
            val historyKey = it.history_key
            // 히스토리를 삭제한다.
            histories.findHistoryDetail(
                historyKey,
                HistoryDeleteAction(histories, historyKey, {}, null)
            )
        }
    }
}
