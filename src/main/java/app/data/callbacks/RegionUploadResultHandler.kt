/*
 * Maps a save result to the caller's callbacks: any non-empty string passes the History to
 * onRecordResult, and an empty string calls onEmpty; a null callback is skipped.
 */
package app.data.callbacks

import app.history.model.History

internal class RegionUploadResultHandler(
    private val onRecordResult: ((History) -> Unit)?,
    private val onEmpty: (() -> Unit)?,
    private val history: History
) : (String) -> Unit {
    /**
     * 성공적으로 업로드 되었다면 history key가 정상적으로 리턴 된다.
     */
    override fun invoke(result: String) {
        if (result.isNotEmpty()) {
            onRecordResult?.invoke(history)
        } else {
            onEmpty?.invoke()
        }
    }
}
