/*
 * Removes a user's cloud data once their region list arrives. Each region document is deleted and
 * that region's histories are looked up so they can be deleted. The user's sync-history entries
 * are then queried for cleanup, and finally the signed-in Firebase account is deleted. All of
 * these requests are asynchronous and are started one after another without waiting for each other
 * to complete.
 */
package app.data.callbacks

import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.db.vo.DBRegion

internal class SyncRegionsHandler(
    private val repositories: Repositories,
    private val onError: () -> Unit,
    private val onSuccess: (() -> Unit)?
) : (List<DBRegion>) -> Unit {
    override fun invoke(regionList: List<DBRegion>) {
        val repos = repositories

        // onError is passed to every region delete as its failure callback, so it may be reached
        // from more than one place.
        regionList.forEach {
            // 지역 삭제
            repos.regionRepository.saveRegion(
                it.region_code,
                null,
                onError
            )
            // 지역의 히스토리를 찾아 삭제
            repos.historyRepository.findHistoriesByRegion(
                repos.helper.tag,
                it.region_code,
                SyncHistoryHandler(
                    repos,
                    it
                )
            )
        }

        val histories = repositories.historyRepository
        // Sync-history entries are matched on user_id equal to the CloudStore tag, the same tag
        // that names the region path.
        histories.helper.firestore.collection("user_sync_history")
            .whereEqualTo("user_id", histories.helper.tag)
            .get()
            .addOnCompleteListener(SyncHistoryCleanupListener(histories))

        // 지역 모두 삭제 후
        FirebaseAuth.getInstance().currentUser?.delete()
            ?.addOnCompleteListener {
                // onSuccess runs only if the account deletion succeeds, and when no user is signed
                // in neither callback runs.
                if (it.isSuccessful) {
                    onSuccess?.invoke()
                } else {
                    onError()
                }
            }
    }
}
