/*
 * Immutable list row holding one image string.
 */
package app.history.model

import app.ui.base.adapter.ListItem

data class HistoryDetailImage(
    val image: String
) : ListItem
