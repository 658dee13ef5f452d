/*
 * Holds the Firestore and Storage entry points plus an optional user id, with read-only getters
 * that return the same objects as the mutable fields.
 */
package app.region.loader

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

class FirebaseDbManager {
    /**
     * Stays null until a caller sets it; repository calls throw LoginRequiredException while it is
     * null or blank.
     */
    var uid: String? = null
    var auth: FirebaseFirestore = FirebaseFirestore.getInstance()
    var rootReference: StorageReference = FirebaseStorage.getInstance().reference
    val db: FirebaseFirestore get() = auth
    val storageRef: StorageReference get() = rootReference
    val userId: String? get() = uid

    init {
        val settings = FirebaseFirestoreSettings.Builder().build()
        auth.firestoreSettings = settings
    }
}
