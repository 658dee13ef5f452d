package app.data

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

class CloudStore(private val db: FirebaseFirestore = FirebaseFirestore.getInstance()) {
    private val reference = FirebaseDatabase.getInstance().reference
    var tag: String? = null

    /**
     * Firestore settings must be applied before the instance is first used, which is why this runs
     * in init.
     */
    init {
        db.setFirestoreSettings(
            FirebaseFirestoreSettings.Builder()
                .setTimestampsInSnapshotsEnabled(true)
                .build()
        )
    }
}
