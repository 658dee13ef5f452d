/*
 * Reads and removes region documents in the Firestore collection regions/<tag>/region, where tag
 * comes from the shared CloudStore. Each method starts an asynchronous request and reports back
 * through a listener object built from the caller's callbacks.
 */
package app.data.callbacks

import app.data.CloudStore
import com.selmerex.koreamapv2.db.vo.DBRegion

class RegionRepository(val helper: CloudStore) {

    /**
     * Deletes the region document whose id is code, and RegionCodeCallback receives both callbacks
     * together with that code.
     */
    fun saveRegion(
        code: String,
        successCallback: ((String?) -> Unit)? = null,
        failureCallback: (() -> Unit)? = null
    ) {
        helper.firestore.collection("regions/${helper.tag}/region")
            .document(code)
            .delete()
            .addOnCompleteListener(RegionCodeCallback(successCallback, failureCallback, code))
    }

    fun getRegion(code: String, callback: (DBRegion?) -> Unit) {
        helper.firestore.collection("regions/${helper.tag}/region")
            .document(code)
            .get()
            .addOnSuccessListener(RegionCallback(callback))
            .addOnFailureListener(PrintStackFailureListener.instance)
    }

    fun getRegions(callback: (List<DBRegion>) -> Unit) {
        // With a null or blank tag no request is made and the callback is never called.
        if (helper.tag.isNullOrBlank()) return

        helper.firestore.collection("regions/${helper.tag}/region")
            .get()
            .addOnCompleteListener(RegionListCallback(callback))
    }
}
