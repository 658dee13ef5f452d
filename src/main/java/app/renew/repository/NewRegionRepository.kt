/*
 * Reads the user's region documents from the Firestore collection regions/<uid>/region. Each
 * suspend method awaits the query task and maps the documents into NewRegion objects, document
 * ids, or JSON text. Every method first checks dbManager.uid and throws LoginRequiredException
 * when it is null or blank, so the uid must be set before any call.
 */
package app.renew.repository

import app.region.error.LoginRequiredException
import app.region.loader.FirebaseDbManager
import com.selmerex.koreamapv2.renew.db.vo.NewRegion
import kotlinx.coroutines.tasks.asDeferred
import org.json.JSONObject

class NewRegionRepository constructor(
    val dbManager: FirebaseDbManager
) {

    suspend fun getFilterRegionCode(regionCode: String): NewRegion? {
        if (dbManager.uid.isNullOrBlank().not()) {
            // Filters on the region_code field; singleOrNull gives null when no document matches
            // or when more than one does.
            return dbManager.auth.collection("regions/${dbManager.uid}/region")
                .whereEqualTo("region_code", regionCode)
                .get()
                .asDeferred()
                .await()
                ?.documents
                ?.mapNotNull { dataSnapshot -> dataSnapshot.toObject(NewRegion::class.java) }
                ?.singleOrNull()
        } else {
            throw LoginRequiredException()
        }
    }

    suspend fun selectAllRegion(): List<NewRegion> {
        return if (dbManager.uid.isNullOrBlank().not()) {
            // Documents for which toObject returns null are skipped.
            dbManager.auth.collection("regions/${dbManager.uid}/region")
                .get()
                .asDeferred()
                .await()
                ?.documents
                ?.mapNotNull { dataSnapshot ->
                    dataSnapshot.toObject(NewRegion::class.java)
                }?.toList() ?: arrayListOf()
        } else {
            throw LoginRequiredException()
        }
    }

    suspend fun selectAllRegionCode(): List<String> {
        return if (dbManager.uid.isNullOrBlank().not()) {
            dbManager.auth.collection("regions/${dbManager.uid}/region")
                .get()
                .asDeferred()
                .await()
                ?.documents
                ?.map {
                    // The document id, not a field, serves as the region code.
                    it.id
                }?.toList() ?: arrayListOf()
        } else {
            throw LoginRequiredException()
        }
    }

    /**
     * The list's toString wraps each JSONObject's text in brackets separated by commas, so two
     * documents give [{...}, {...}].
     */
    suspend fun selectAllRegionToJsonString(): String {
        return if (dbManager.uid.isNullOrBlank().not()) {
            dbManager.auth.collection("regions/${dbManager.uid}/region")
                .get()
                .asDeferred()
                .await()
                ?.documents
                ?.map { dataSnapshot ->
                    val hashMap = dataSnapshot.data
                    val jsonObject = JSONObject()
                    jsonObject.put("region_code", dataSnapshot.id)
                    // Throws NullPointerException when data is null; a null fill_color leaves the
                    // key out.
                    jsonObject.put("fill_color", hashMap!!["fill_color"])
                    jsonObject
                }?.toList()
        } else {
            throw LoginRequiredException()
        }.toString()
    }
}
