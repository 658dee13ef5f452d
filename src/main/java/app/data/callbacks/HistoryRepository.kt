/*
 * Reads and writes documents in the Firestore history collection and deletes files in Firebase
 * Storage. Each method only starts an asynchronous task and returns at once. Results reach the
 * caller only through the callback objects attached to each task. The helper's firestore instance
 * is also used directly by the other classes in this package, which call back into these methods.
 */
package app.data.callbacks

import app.data.CloudStore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.selmerex.koreamapv2.db.vo.DBHistory
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail
import java.util.Date

class HistoryRepository(
    val helper: CloudStore, val regionRepository: RegionRepository
) {
    /**
     * [key] 는 helper.tag 를 앞에 붙여 저장된다.
     */
    fun saveHistory(
        regionCode: String, key: String, images: List<String>, memo: String,
        title: String, date: Date, historyKey: String, regionName: String,
        callback: (String) -> Unit
    ) {
        // The document id is historyKey as given, while the stored key field gets the helper.tag
        // prefix, so the two values can differ; merging keeps existing fields this map does not
        // name.
        helper.firestore.collection("history")
            .document(historyKey).set(
                hashMapOf(
                    "user_id" to "${helper.tag}", "region_code" to regionCode,
                    "key" to (helper.tag + key), "images" to images, "memo" to memo,
                    "title" to title, "date" to date, "history_key" to historyKey,
                    "region_name" to regionName
                ), SetOptions.merge()
            ).addOnCompleteListener(HistoryKeyCallback(callback, historyKey))
    }

    /**
     * 스토리지의 [location] 참조에 delete() 를 수행한다.
     * gs://, https://, http:// 로 시작하지 않는 [location] 이면 IllegalArgumentException 이 발생한다.
     */
    fun uploadImage(location: String, callback: (() -> Unit)? = null) {
        // The location is resolved to a storage reference and that object is deleted; callback is
        // given only to the failure listener.
        val ref = FirebaseStorage.getInstance().getReferenceFromUrl(location)
        ref.delete().addOnSuccessListener(VoidSuccessListener.instance)
            .addOnFailureListener(FailureRunnableListener(callback))
    }

    fun findHistoriesByRegion(
        userId: String?, regionCode: String,
        callback: (List<DBHistory>) -> Unit
    ) {
        // Both filters apply together, so only documents for this user in this region are
        // returned.
        helper.firestore.collection("history")
            .whereEqualTo("region_code", regionCode)
            .whereEqualTo("user_id", userId)
            .get().addOnCompleteListener(HistoryListCallback(callback))
    }

    fun findHistoryDetail(historyKey: String, callback: (DBHistoryDetail) -> Unit) {
        // Looks up a single document by id, which is the historyKey that saveHistory used as the
        // document id.
        helper.firestore.collection("history")
            .document(historyKey).get()
            .addOnCompleteListener(HistoryDetailCallback(callback))
    }
}
