/*
 * Reads and writes the signed-in user's data in Firebase Storage and Firestore, keyed by the uid
 * held by the shared dbManager. Suspending methods wait on each Firebase task as a coroutine. Most
 * user-scoped calls reject a null or blank uid with LoginRequiredException before touching data.
 * Writes use merge, so only the named field changes and other fields in the document are kept.
 * setShowAD reads the user_info document and publishes the resulting ad flag into App.
 */
package app.renew.repository

import android.net.Uri
import app.region.error.LoginRequiredException
import app.region.loader.FirebaseDbManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.StorageMetadata
import com.selmerex.koreamapv2.App
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await

class NewUserRepository(val dbManager: FirebaseDbManager) {
    suspend fun getTerms(): Uri {
        return dbManager.storageRef
            .child("tt.html")
            .downloadUrl
            .asDeferred()
            .await()
    }

    suspend fun getUserInfo(): DocumentSnapshot? {
        val uid = dbManager.uid
        if (uid.isNullOrBlank()) throw LoginRequiredException()
        return dbManager.db
            .collection("user_info")
            .document(uid)
            .get()
            .await()
    }

    suspend fun initUser() {
        val uid = dbManager.uid
        if (uid.isNullOrBlank()) throw LoginRequiredException()

        // regions is written before user_info, and each write is awaited, so if the first write
        // fails, user_info is never touched.
        dbManager.db
            .collection("regions")
            .document(dbManager.uid.toString())
            .set(hashMapOf("user_id" to dbManager.uid.toString()), SetOptions.merge())
            .await()

        dbManager.db
            .collection("user_info")
            .document(dbManager.uid.toString())
            .set(hashMapOf("user_id" to dbManager.uid.toString()), SetOptions.merge())
            .await()
    }

    suspend fun setShowAD() {
        // 광고 설정
        val userInfo = getUserInfo()
        // a missing flag is stored as true
        val isShowAd = userInfo?.get("is_show_ad", Boolean::class.java)
            ?: true.also { updateShowAd(it) }
        // When is_admin_show_ad is present it overrides the user flag: is_show_ad false with
        // is_admin_show_ad true gives App.isShowAd true.
        App.isShowAd = userInfo?.get("is_admin_show_ad", Boolean::class.java) ?: isShowAd
    }

    suspend fun setHistoryVersion() {
        val uid = dbManager.uid
        if (uid.isNullOrBlank()) throw LoginRequiredException()
        dbManager.db
            .collection("user_info")
            .document(uid)
            .set(hashMapOf("history_version" to "v3"), SetOptions.merge())
            .await()
    }

    suspend fun updateProfileImage(uri: Uri): Uri {
        val uid = dbManager.uid
        if (uid.isNullOrBlank()) throw LoginRequiredException()

        // storage에 넣기
        val fileMetadata = StorageMetadata.Builder()
            .setContentType("image/jpg")
            .build()

        // Each uid has one fixed path, so every upload overwrites the previous profile image; the
        // URL is read only after the upload has finished.
        val ref = dbManager.storageRef.child("profile/" + "${uid}/user_profile")
        ref.putFile(uri, fileMetadata).asDeferred().await()
        val url = ref.downloadUrl.asDeferred().await()

        // db에도 넣기
        val profileUrl = url.toString()
        dbManager.db
            .collection("user_info")
            .document(uid)
            .set(hashMapOf("profile" to profileUrl), SetOptions.merge())
            .await()
        return url
    }

    /**
     * This is not a suspending call and the write is not awaited, so setShowAD carries on before
     * it completes and any failure never reaches the caller.
     */
    fun updateShowAd(isShow: Boolean)
    {
        dbManager.db
            .collection("user_info")
            .document(dbManager.uid.toString())
            .set(hashMapOf("is_show_ad" to isShow), SetOptions.merge())
    }

}
