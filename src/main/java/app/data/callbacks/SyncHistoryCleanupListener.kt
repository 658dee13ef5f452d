/*
 * Completion listener that removes sync marker documents returned by a query. Each document is
 * deleted through the id stored in its key field, which HistoryBatchSyncHandler writes equal to
 * the document id. The deletes are started without waiting, and their results are ignored.
 */
package app.data.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/**
 * 조회된 user_sync_history 문서들을 서버에서 삭제한다.
 */
class SyncHistoryCleanupListener(private val repository: HistoryRepository) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            task.result?.let { fi ->
                fi.documents.forEach {
                    repository.helper
                        .firestore.collection("user_sync_history")
                        .document(it.get("key") as String).delete()
                }
            }
        } else {
            // A failed query only prints the exception; nothing is deleted and no caller is told.
            task.exception?.printStackTrace()
        }
    }
}
