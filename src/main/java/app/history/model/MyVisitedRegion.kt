/*
 * Immutable list row pairing a region code with its sido and name.
 */
package app.history.model

import app.ui.base.adapter.ListItem

data class MyVisitedRegion(
    val code: String,
    val sido: String,
    val name: String,
) : ListItem
