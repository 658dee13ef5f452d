// Stand-in for com.aminography.primedatepicker.monthview.PrimeMonthView (PrimeDatePicker is not
// served by any registry): the month view's pick state, which app.picker.DatePickLambda updates.
// It draws no calendar.
package com.aminography.primedatepicker.monthview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.calendar.CalendarDay
import com.aminography.primedatepicker.common.PickType

open class PrimeMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var pickType: PickType = PickType.NOTHING
    var pickedSingleDayCalendar: CalendarDay? = null
    var pickedRangeStartCalendar: CalendarDay? = null
    var pickedRangeEndCalendar: CalendarDay? = null
    var pickedMultipleDaysMap: LinkedHashMap<String, CalendarDay>? = null
}
