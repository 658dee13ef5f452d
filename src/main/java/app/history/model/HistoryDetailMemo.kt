/*
 * Immutable list row with a title, a date kept as text, and a memo.
 */
package app.history.model

import app.ui.base.adapter.ListItem

data class HistoryDetailMemo(
    val title: String,
    val createDate: String,
    val memo: String,
) : ListItem
