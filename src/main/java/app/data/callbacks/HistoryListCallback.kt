/*
 * Turns a completed Firestore query into a list of DBHistory records and hands it to an optional
 * callback. Each document's fields are read by name and cast directly. The list is delivered only
 * when the task succeeded, a callback is present and the snapshot is non-null, so on failure the
 * callback is never called.
 */
package app.data.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.QuerySnapshot
import com.selmerex.koreamapv2.db.vo.DBHistory
import java.util.Date

class HistoryListCallback(private val callback: ((List<DBHistory>) -> Unit)?) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful && callback != null) {
            val result = task.result

            if (result != null) {
                val historyList = arrayListOf<DBHistory>()
                val docList = result.documents

                docList.forEach {
                    // These casts are not checked against the stored data, so a missing or
                    // differently typed field throws and the whole list is lost.
                    val key = it.get("key") as String
                    val memo = it.get("memo") as String
                    // Only whole seconds are kept: a Timestamp of 1700 s and 500,000,000 ns
                    // becomes 1,700,000 ms.
                    val date = Date((it.get("date") as Timestamp).seconds * 1000)
                    val images = it.get("images") as MutableList<String>
                    val title = it.get("title") as String
                    // Only history_key uses a safe cast, and it becomes an empty string when it is
                    // absent or not a String.
                    val history = DBHistory(
                        key,
                        it.get("history_key") as? String ?: "",
                        title,
                        memo,
                        date,
                        images
                    )

                    historyList.add(history)
                }

                callback(historyList.toList())
            }
        }
    }
}
