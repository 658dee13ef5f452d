/*
 * Wraps a Firestore instance, turning on snapshot timestamps when constructed, and exposes a
 * Storage root reference; userId reads back whatever tag was set, which is null until then.
 */
package app.data

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

class CloudStore(private val db: FirebaseFirestore = FirebaseFirestore.getInstance()) {
    private val reference = FirebaseDatabase.getInstance().reference
    var tag: String? = null
    val firestore: FirebaseFirestore get() = db
    val userId: String? get() = tag
    val storage: StorageReference get() = FirebaseStorage.getInstance().reference

    init {
        // Settings must be applied before the Firestore instance is used; otherwise the Firestore
        // SDK throws.
        db.setFirestoreSettings(
            FirebaseFirestoreSettings.Builder()
                .setTimestampsInSnapshotsEnabled(true)
                .build()
        )
    }
}
