/*
 * Carries one region code; equality and hashing compare only that code.
 */
package app.region.event

data class DeleteRegionEvent(var code: String)
