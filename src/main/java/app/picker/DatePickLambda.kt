/*
 * Applies one clicked day to a PrimeMonthView's picked state, choosing a branch by the ordinal of
 * the view's pickType. The Ref.BooleanRef is shared with whoever created this lambda, and it is
 * set to true only when a branch changes the picked state, so the creator can read it after invoke
 * returns.
 */
package app.picker

import app.calendar.CalendarDay
import com.aminography.primedatepicker.monthview.PrimeMonthView
import kotlin.jvm.internal.Ref

class DatePickLambda(
    private val keyDay: CalendarDay,
    private val changed: Ref.BooleanRef,
    private val monthView: PrimeMonthView,
    private val clickedDay: CalendarDay
) : () -> Unit {

    override fun invoke() {
        // Branches depend on the enum's declaration order, so reordering its constants changes
        // which branch runs; an ordinal outside 0..3 changes nothing.
        when (monthView.pickType.ordinal) {
            // single day
            0 -> {
                monthView.pickedSingleDayCalendar = clickedDay
                changed.element = true

            }

            // range start: an end that lies before the new start is dropped
            1 -> {
                monthView.pickedRangeEndCalendar?.let {
                    // True when clickedDay is strictly after the current end, comparing year, then
                    // month, then day: with an end on day 10, a click on day 12 of that month
                    // clears the end, while day 10 keeps it.
                    if (clickedDay.year > it.year ||
                        clickedDay.year == it.year && clickedDay.month > it.month ||
                        clickedDay.year == it.year && clickedDay.month == it.month && clickedDay.day > it.day
                    ) {
                        monthView.pickedRangeEndCalendar = null
                    }
                }
                monthView.pickedRangeStartCalendar = clickedDay
                changed.element = true
            }

            // range end: only accepted when it is not before the start
            2 -> {
                // Without a picked start the let block is skipped, so the end stays unset and
                // changed stays false.
                monthView.pickedRangeStartCalendar?.let {
                    // Accepts clickedDay on or after the start: with a start on day 10, day 10 or
                    // later sets the end, day 9 is ignored.
                    if (!(clickedDay.year < it.year ||
                                clickedDay.year == it.year && clickedDay.month < it.month ||
                                clickedDay.year == it.year && clickedDay.month == it.month && clickedDay.day < it.day)
                    ) {
                        monthView.pickedRangeEndCalendar = clickedDay
                        changed.element = true
                    }
                }
            }

            // multiple days: toggles the day in the picked map
            3 -> {
                monthView.run {
                    // The map is created the first time this branch runs.
                    if (pickedMultipleDaysMap == null) {
                        pickedMultipleDaysMap = LinkedHashMap()
                    }
                    // The key comes from keyDay, not clickedDay, with no zero padding: year 12,
                    // month 3, day 7 gives "12-3-7".
                    val key = "${keyDay.year}-${keyDay.month}-${keyDay.day}"
                    // Clicking an existing key removes it, so repeated clicks toggle the day;
                    // changed is set in both cases.
                    if (pickedMultipleDaysMap?.containsKey(key) == true) {
                        pickedMultipleDaysMap?.remove(key)
                    } else {
                        pickedMultipleDaysMap?.put(key, clickedDay)
                    }
                    changed.element = true
                }
            }
        }
    }
}
