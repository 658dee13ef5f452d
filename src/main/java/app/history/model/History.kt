/*
 * Serializable history list row; its Date and every HistoryImage are also Serializable, so it
 * serializes whole.
 */
package app.history.model

import app.ui.base.adapter.ListItem
import java.io.Serializable
import java.util.Date

data class History(
    val key: String,
    val historyKey: String,
    val memo: String,
    val date: Date,
    val title: String,
    val historyImages: List<HistoryImage>,
): ListItem, Serializable
