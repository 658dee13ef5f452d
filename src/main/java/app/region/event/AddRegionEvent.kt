/*
 * Carries a region's code, color and name as mutable properties.
 */
package app.region.event

data class AddRegionEvent(
    var code: String,
    var color: String,
    var name: String
)
