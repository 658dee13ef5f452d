// Stand-in for com.aminography.primedatepicker.common.PickType (PrimeDatePicker is not served by
// any registry): what a tap on a day picks. The order is the one app.picker.DatePickLambda relies
// on (0 single, 1 range start, 2 range end, 3 multiple).
package com.aminography.primedatepicker.common

enum class PickType {
    SINGLE,
    RANGE_START,
    RANGE_END,
    MULTIPLE,
    NOTHING
}
