/*
 * Flags whether a user's history needs syncing, with a code.
 */
package com.selmerex.koreamapv2.db.vo

data class SyncHistory(
    val is_need_sync_history: Boolean,
    val user_id: String,
    val code: String
) {
}
