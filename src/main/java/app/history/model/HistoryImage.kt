/*
 * Mutable, serializable image entry; isUpload is false unless given.
 */
package app.history.model

import app.ui.base.adapter.ListItem
import java.io.Serializable

data class HistoryImage(
    var path: String,
    var isUpload: Boolean = false
) : ListItem, Serializable
