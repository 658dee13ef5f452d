/*
 * Deletes one history record once its detail has been loaded. It asks the repository to delete
 * each stored image path, then deletes the history document by key; onFound gets the key on
 * success, and onFailure runs on cancellation or failure.
 */
package app.data.callbacks

import com.selmerex.koreamapv2.db.vo.DBHistoryDetail

internal class HistoryDeleteAction(
    private val repository: HistoryRepository,
    private val historyKey: String,
    private val onFound: ((String) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : ((DBHistoryDetail?) -> Unit) {
    override fun invoke(it: DBHistoryDetail?) {
        // A null detail or null image list skips image deletion, but the document is still
        // deleted.
        it?.images?.forEach { imgPath ->
            repository.uploadImage(imgPath)
        }
        val t = repository.helper.firestore.collection("history")
            .document(historyKey).delete()
        t.addOnCompleteListener {
            if (t.isSuccessful) {
                onFound?.invoke(historyKey)
            } else if (t.isCanceled) {
                onFailure?.invoke()
            }
        }

        t.addOnFailureListener {
            onFailure?.invoke()
        }
    }
}
