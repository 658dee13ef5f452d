/*
 * Immutable list row for a favorite history, with an optional main image.
 */
package app.history.model

import app.ui.base.adapter.ListItem

data class FavoriteHistory(
    val title: String,
    val memo: String,
    val historyKey: String,
    val createDate: String,
    val mainImage: String?,
    val userId: String,
) : ListItem
