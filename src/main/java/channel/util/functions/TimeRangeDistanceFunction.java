/*
 * Computes, for one day of the week, how many minutes remain until a time range opens on that day,
 * counted from a fixed base day and minute of the day.
 */
package channel.util.functions;

import com.zoyi.channel.plugin.android.enumerate.DayOfWeekType;
import com.zoyi.channel.plugin.android.model.rest.TimeRange;
import com.zoyi.com.annimon.stream.function.Function;

public final class TimeRangeDistanceFunction implements Function {
    public final int baseDay;
    public final TimeRange range;
    public final int minute;

    // Minutes until the range starts on the given day, or 0 when the minute lies inside today's range.
    @Override
    public final Object apply(Object obj) {
        int baseDay = this.baseDay;
        TimeRange range = this.range;
        int minute = this.minute;
        // Days ahead of the base day, wrapped into 0..6; for example base 5 and target 1 give (1 -
        // 5 + 7) % 7 = 3.
        int dayOffset = (((DayOfWeekType) obj).getIndex() - baseDay + 7) % 7;
        Integer distance;
        if (dayOffset == 0 && range.getFrom().intValue() <= minute && minute <= range.getTo().intValue()) {
            distance = 0;
        } else {
            // 1440 minutes per day, 10080 minutes per week
            int offsetMinutes = dayOffset * 1440;
            // Adding a full week before the modulo keeps the result non-negative; same day, range
            // from 540, minute 600 gives (540 + 0 - 600 + 10080) % 10080 = 10020.
            distance = (range.getFrom().intValue() + offsetMinutes - minute + 10080) % 10080;
        }
        return distance;
    }

    public TimeRangeDistanceFunction(int baseDay, TimeRange range, int minute) {
        this.baseDay = baseDay;
        this.range = range;
        this.minute = minute;
    }
}
