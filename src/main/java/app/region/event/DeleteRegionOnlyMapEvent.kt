/*
 * Immutable data event holding a single region code, compared by value.
 */
package app.region.event

data class DeleteRegionOnlyMapEvent(
    val code: String
)
