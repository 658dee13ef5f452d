/*
 * Serializable region row; only fillColor may be null.
 */
package app.history.model

import app.ui.base.adapter.ListItem
import java.io.Serializable

data class SelectRegion(
    val code: String,
    val name: String,
    val sido: String,
    val fillColor: String?,
) : ListItem, Serializable
