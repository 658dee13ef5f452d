/*
 * Reads and writes a signed-in user's history entries in Firestore, and uploads their images to
 * Firebase Storage. Each entry lives under new_history/{uid}/list and is keyed by its history key,
 * while getV1HistoryList reads the separate top-level history collection. The read methods turn
 * each document into a NewHistory, keep the snapshot for paging and cut timestamps to whole
 * seconds. The write methods upload new images first, one at a time, and only then write the
 * document with the resulting download URLs, so no document is written when an upload fails.
 */
package app.renew.repository

import android.net.Uri
import app.region.error.LoginRequiredException
import app.region.loader.FirebaseDbManager
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import com.selmerex.koreamapv2.renew.db.vo.NewHistory
import com.selmerex.koreamapv2.renew.vo.HistoryEdit
import com.selmerex.koreamapv2.renew.vo.HistoryGallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID

/**
 * Every method reads the current user id from dbManager.uid, and the write methods throw
 * LoginRequiredException when it is null or blank.
 */
class NewHistoryRepository(val dbManager: FirebaseDbManager) {
    /**
     * When queryUserId is null, the signed-in user's id is used for both the collection path and
     * the user_id filter, so another user's entry can be read only by passing their id.
     */
    suspend fun getHistory(historyKey : String, queryUserId : String?): NewHistory? {
        val userId = queryUserId ?: dbManager.uid

        // Only seconds are kept from each Timestamp, so Timestamp(1700000000, 750000000) becomes
        // Date(1700000000000). A missing title, memo, date or images field makes its hard cast
        // throw, while the other string fields fall back to "".
        return dbManager.db.collection("new_history/${userId}/list")
            .whereEqualTo("history_key",historyKey)
            .whereEqualTo("user_id",userId)
            .get().asDeferred().await()
            ?.documents?.map { historyItem ->
                NewHistory(
                    lastSnapShot = historyItem,
                    history_key = historyItem["history_key"] as? String ?: "",
                    title = historyItem["title"] as String,
                    memo = historyItem["memo"] as String,
                    date = Date(((historyItem["date"] as Timestamp).seconds * 1000).toLong()),
                    start_date = Date(((historyItem["start_date"] as Timestamp).seconds * 1000).toLong()),
                    end_date = Date(((historyItem["end_date"] as Timestamp).seconds * 1000).toLong()),
                    images = historyItem["images"] as MutableList<String>,
                    user_id = historyItem["user_id"] as? String ?: "",
                    region_code = historyItem["region_code"] as? String ?: "",
                    region_name = historyItem["region_name"] as? String ?: ""
                )
            }?.firstOrNull()
    }

    /**
     * Pages results newest start_date first. The caller passes the lastSnapShot of the last item
     * it received to get the next page, or null for the first page.
     */
    suspend fun getHistoryList(limit : Long,lastSnapShot : DocumentSnapshot?): List<NewHistory> {
        val uid = dbManager.uid
        var query = dbManager.db.collection("new_history/${uid}/list")
            .whereEqualTo("user_id",uid)
            .orderBy("start_date", Query.Direction.DESCENDING)


        // A limit of 0 means the whole list is loaded
        if (limit != 0L) {
            // With limit 10 and a snapshot, this returns the 10 documents that come after that
            // snapshot in start_date order.
            if(lastSnapShot != null) {
                query = query.startAfter(lastSnapShot).limit(limit)
            }
            else {
                query = query.limit(limit)
            }
        }

        // A null result or an empty document list gives an empty mutable list rather than null.
        return query
            .get().asDeferred().await()
            ?.documents?.map { historyItem ->
                NewHistory(
                    lastSnapShot = historyItem,
                    history_key = historyItem["history_key"] as? String ?: "",
                    title = historyItem["title"] as String,
                    memo = historyItem["memo"] as String,
                    date = Date(((historyItem["date"] as Timestamp).seconds * 1000)),
                    start_date = Date(((historyItem["start_date"] as Timestamp).seconds * 1000)),
                    end_date = Date(((historyItem["end_date"] as Timestamp).seconds * 1000)),
                    images = historyItem["images"] as MutableList<String>,
                    user_id = historyItem["user_id"] as? String ?: "",
                    region_code = historyItem["region_code"] as? String ?: "",
                    region_name = historyItem["region_name"] as? String ?: ""
                )
            }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Filters by region code within the user's own list and does not page, so every match is
     * loaded. Firestore may need a composite index for two equality filters combined with this
     * orderBy.
     */
    suspend fun getHistoryListFilterRegionCode(regionCode: String): List<NewHistory> {
        return dbManager.db.collection("new_history/${dbManager.uid}/list")
            .whereEqualTo("region_code", regionCode)
            .whereEqualTo("user_id",dbManager.uid)
            .orderBy("start_date",Query.Direction.DESCENDING)
            .get().asDeferred().await()
            ?.documents?.map {historyItem ->
                NewHistory(
                    lastSnapShot = historyItem,
                    history_key = historyItem["history_key"] as? String ?: "",
                    title = historyItem["title"] as String,
                    memo = historyItem["memo"] as String,
                    date = Date(((historyItem["date"] as Timestamp).seconds* 1000).toLong()),
                    start_date = Date(((historyItem["start_date"] as Timestamp).seconds * 1000).toLong()),
                    end_date = Date(((historyItem["end_date"] as Timestamp).seconds *1000).toLong()),
                    images = historyItem["images"] as MutableList<String>,
                    user_id = historyItem["user_id"] as? String ?: "",
                    region_code = historyItem["region_code"] as? String ?: "",
                    region_name = historyItem["region_name"] as? String ?: ""
                )
            }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Reads documents from the top-level history collection by their user_id field rather than
     * from a per-user subcollection, and applies no ordering.
     */
    suspend fun getV1HistoryList(): List<NewHistory> {
        return dbManager.db.collection("history")
            .whereEqualTo("user_id", dbManager.uid)
            .get().asDeferred().await()
            ?.documents?.map {
                // Older entries may lack start/end dates; they fall back to the entry date
                val sd = if(it.contains("start_date")) Date(((it["start_date"] as Timestamp).seconds * 1000).toLong()) else Date(((it["date"] as Timestamp).seconds * 1000).toLong())
                // For example, an entry with only a date of 1600000000 seconds gets that date as
                // both its start_date and its end_date.
                val ed = if(it.contains("end_date")) Date(((it["end_date"] as Timestamp).seconds * 1000).toLong()) else Date(((it["date"] as Timestamp).seconds * 1000).toLong())

                NewHistory(
                    lastSnapShot = it,
                    history_key = it["history_key"] as? String ?: "",
                    title = it["title"] as String,
                    memo = it["memo"] as String,
                    date = Date(((it["date"] as Timestamp).seconds* 1000).toLong()),
                    start_date = sd,
                    end_date = ed,
                    images = it["images"] as MutableList<String>,
                    user_id = it["user_id"] as? String ?: "",
                    region_code = it["region_code"] as? String ?: "",
                    region_name = it["region_name"] as? String ?: ""
                )
            }?.toMutableList() ?: mutableListOf()
    }

    /**
     * The merge option keeps any other fields already on the user's parent document and only sets
     * user_id.
     */
    suspend fun createUserHistoryDocument() {
        dbManager.db.collection("new_history")
            .document(dbManager.uid.toString())
            .set(hashMapOf("user_id" to "${dbManager.uid}"), SetOptions.merge())
            .await()
    }

    /**
     * history.region must be set, because the region code and name are read through a non-null
     * assertion after the images are uploaded.
     */
    suspend fun insertHistory(history: HistoryEdit) {
        val uid = dbManager.uid
        if (uid.isNullOrBlank()) throw LoginRequiredException()

        // The key is the uid followed by the 32 hex digits of a random UUID with its hyphens
        // removed. It is also used as the document id and as the image folder name.
        val historyKey = "${dbManager.uid}${UUID.randomUUID().toString().replace("-", "")}"
        // The upload runs on the IO dispatcher, and this call suspends until every image has been
        // uploaded and its download URL has been fetched.
        val uploadUriList = withContext(Dispatchers.IO) {
            insertHistoryImage(historyKey, history.images) {
                val transferred = it.bytesTransferred
                val total = it.totalByteCount
            }
        }
        val newHistory = NewHistory(
            history_key = historyKey,
            title = history.title,
            memo = history.memo,
            date = history.selectDate,
            start_date = history.startDate,
            end_date = history.endDate,
            images = uploadUriList.map { it.toString() }.toMutableList(),
            user_id = uid,
            region_code = history.region!!.code,
            region_name = history.region!!.name,
        )
        // The document id matches the history_key field, so getHistory's filter on history_key and
        // a direct document lookup find the same entry.
        dbManager.db.collection("new_history/${uid}/list")
            .document(historyKey)
            .set(newHistory, SetOptions.merge())
            .asDeferred().await()
    }

    /**
     * Uploads each image in turn and waits for each upload to finish before starting the next. It
     * returns the download URLs in the same order as the input list, and an empty list uploads
     * nothing.
     */
    suspend fun insertHistoryImage(historyKey : String, images: List<HistoryGallery>, onProgressListener: OnProgressListener<UploadTask.TaskSnapshot>): List<Uri> {
        val uid = dbManager.uid
        if (uid.isNullOrBlank()) throw LoginRequiredException()

        // Every upload is tagged with the same image/jpg content type, whatever the source file
        // is.
        val metaData: StorageMetadata = StorageMetadata.Builder().setContentType("image/jpg").build()
        return images.map {
            // The object name is the current time in milliseconds, under a folder per user and per
            // history key.
            val newImageRef = dbManager.storageRef.child("history/${dbManager.uid}/${historyKey}/${System.currentTimeMillis()}")
            val uploadTask: UploadTask = newImageRef.putFile(it.uri, metaData)
            // The listener is attached after putFile has started the upload, and it gets progress
            // snapshots for this one upload.
            uploadTask.addOnProgressListener(onProgressListener)
            uploadTask.asDeferred().await()

            // The stored value is the public download URL, not the storage path.
            newImageRef.downloadUrl.asDeferred().await()
        }.toMutableList()
    }

    /**
     * Images already marked isUpload keep their existing URI string, and only the others are
     * uploaded under the same history key. No progress is reported for these uploads.
     */
    suspend fun updateHistory(historyKey: String, history: HistoryEdit) {
        val uid = dbManager.uid
        if(uid.isNullOrBlank()) throw LoginRequiredException()

        val newImages = history.images.filter { !it.isUpload }
        val uploadUriList = withContext(Dispatchers.IO) {
            insertHistoryImage(historyKey, newImages.toMutableList()) { }
        }
        // Kept images come first and new uploads come after them. For example, [A kept, B new, C
        // kept] becomes [A, C, urlB], so the edit order is not always kept.
        val images = arrayListOf<String>()
        images.addAll(history.images.filter { it.isUpload }.map { it.uri.toString() }.toMutableList())
        images.addAll(uploadUriList.map { it.toString() }.toMutableList())
        val updateHistory = NewHistory(
            history_key = historyKey,
            title = history.title,
            memo = history.memo,
            date = history.selectDate,
            start_date = history.startDate,
            end_date = history.endDate,
            images = images,
            user_id = uid,
            region_code = history.region!!.code,
            region_name = history.region!!.name
        )

        // A merge write replaces each field present in updateHistory, including the whole images
        // array, and leaves other fields on the document untouched.
        dbManager.db.collection("new_history/${uid}/list")
            .document(historyKey)
            .set(updateHistory,SetOptions.merge())
            .asDeferred().await()
    }



}
