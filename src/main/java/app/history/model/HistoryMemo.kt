/*
 * Mutable title and memo pair; both default to empty strings when omitted.
 */
package app.history.model

import app.ui.base.adapter.ListItem

data class HistoryMemo(
    var title: String = "",
    var memo: String = ""
) : ListItem
