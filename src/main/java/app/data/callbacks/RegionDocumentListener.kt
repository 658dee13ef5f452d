/*
 * Converts a region document into DBHistory values and passes the list to onHistoriesLoaded. Each
 * entry of the region's historys list is read as a map; key, title, memo, date and images are cast
 * directly, so a missing or wrongly typed field throws. A missing history_key becomes an empty
 * string.
 */
package app.data.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.selmerex.koreamapv2.db.vo.DBHistory
import com.selmerex.koreamapv2.db.vo.DBRegion
import java.util.Date

internal class RegionDocumentListener(
    private val onHistoriesLoaded: ((List<DBHistory>) -> Unit)?
) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(snapshot: DocumentSnapshot) {
        onHistoriesLoaded?.let {
            // Nothing is converted without a listener, and a null region or list means no call.
            // Timestamp seconds times 1000 gives Date milliseconds and drops the nanoseconds, for
            // example 90 seconds becomes 90,000 ms.
            snapshot.toObject(DBRegion::class.java)?.historys?.map { doc ->
                DBHistory(
                    doc["key"] as String,
                    doc["history_key"] as? String ?: "",
                    doc["title"] as String,
                    doc["memo"] as String,
                    Date((doc["date"] as Timestamp).seconds * 1000),
                    doc["images"] as MutableList<String>,
                    )
            }?.toMutableList()?.let { imgList -> it(imgList) }
        }
    }
}
