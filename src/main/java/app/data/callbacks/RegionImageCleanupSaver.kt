/*
 * Saves an edited history and removes images that are no longer part of it. It is called with the
 * previously saved detail and deletes from storage each saved path that has no match in the
 * current historyImages. It then saves the history with the region's name and reports the result
 * through RegionUploadResultHandler.
 */
package app.data.callbacks

import app.history.model.History
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail
import com.selmerex.koreamapv2.db.vo.DBRegion

internal class RegionImageCleanupSaver(
    private val history: History, private val region: DBRegion,
    private val repository: HistoryRepository, private val regionCode: String,
    private val onSaved: ((History) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : ((DBHistoryDetail?) -> Unit) {

    override fun invoke(it: DBHistoryDetail?) {
        // 저장된 이미지 중 현재 history 에 없는 이미지만 스토리지에서 처리한다.
        it?.images?.forEach { imgPath ->
            with(history) {
                // singleOrNull returns null both for no match and for two or more matches, so a
                // stored path is kept only when exactly one current image has it.
                if (historyImages.asSequence().filter(HistoryKeyMatcher(imgPath)).singleOrNull() == null) {
                    repository.uploadImage(imgPath)
                }
            }
        }
        // The save runs even when the detail is null; in that case no image is deleted.
        with(history) {
            repository.saveHistory(
                regionCode,
                key, historyImages.map { it.path }.toMutableList(), memo, title,
                date, historyKey, region.region_name,
                RegionUploadResultHandler(onSaved, onFailure, this)
            )
        }
    }
}
