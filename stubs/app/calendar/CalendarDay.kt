// Stand-in for the day type of the PrimeDatePicker library (not served by any registry), under the
// name the app's picker code uses: a calendar day.
package app.calendar

data class CalendarDay(val year: Int, val month: Int, val day: Int)
