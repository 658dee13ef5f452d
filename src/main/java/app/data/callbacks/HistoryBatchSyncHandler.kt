/*
 * Writes a list of history records to Firestore in one batch and marks the user's history sync as
 * done. When the list is empty, only onEmpty runs. Otherwise each record is merged into the
 * history collection, one user_sync_history document with is_need_sync_history false is added, and
 * the batch is committed. onEmpty then runs again after a successful commit, so callers get the
 * same signal whether there was nothing to sync or the sync finished.
 */
package app.data.callbacks

import com.google.firebase.firestore.SetOptions
import com.selmerex.koreamapv2.db.vo.DBHistory
import java.util.UUID

internal class HistoryBatchSyncHandler(
    private val onEmpty: (() -> Unit)?, private val repository: HistoryRepository,
    private val userId: String?, private val regionCode: String, private val regionName: String
) : ((List<DBHistory>) -> Unit) {
    override fun invoke(historyList: List<DBHistory>) {
        if (historyList.isEmpty())
            onEmpty?.invoke()
        else {
            // firebase firestore [ 배치 쓰기 작업 ]
            val batch = repository.helper.firestore.batch()
            // The document id and history_key are the same userId plus key string, so running the
            // sync again merges into the same documents instead of adding new ones.
            historyList.forEach { doc ->
                batch.set(
                    repository.helper.firestore.collection("history").document(userId + doc.key),
                    hashMapOf(
                        "user_id" to "$userId",
                        "region_code" to regionCode,
                        "key" to doc.key,
                        "images" to doc.images,
                        "memo" to doc.memo,
                        "title" to doc.title,
                        "date" to doc.date,
                        "history_key" to (userId + doc.key),
                        "region_name" to regionName
                    ), SetOptions.merge()
                )
            }
            // 동기화를 했으므로 이후 더이상 sync 작업을 하지 않는다.
            val randKey = UUID.randomUUID().toString().replace("-", "")
            batch.set(
                repository.helper.firestore.collection("user_sync_history").document(randKey),
                hashMapOf(
                    "key" to randKey,
                    "is_need_sync_history" to false,
                    "user_id" to userId, "code" to regionCode
                ), SetOptions.merge()
            )
            // Firestore applies a batch as a whole or not at all; if the commit fails, no callback
            // runs.
            val t = batch.commit()
            t.addOnCompleteListener {
                if (t.isSuccessful) {
                    onEmpty?.invoke()
                }
            }
        }
    }
}
