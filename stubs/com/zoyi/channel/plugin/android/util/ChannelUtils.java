// Stand-in for the chat plugin's working-hours helpers (the time is in epoch milliseconds, read in the device time zone).
package com.zoyi.channel.plugin.android.util;

import com.annimon.stream.Stream;
import com.zoyi.channel.plugin.android.enumerate.DayOfWeekType;
import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.TimeRange;

import java.util.Calendar;
import java.util.Map;

import channel.util.functions.MaxIntToNegativeOneFunction;
import channel.util.functions.TimeRangeDistanceFunction;

public final class ChannelUtils {
    public static boolean isWorking(Channel channel, Long time) {
        return getMinutesLeftToWork(channel, time) == 0;
    }

    /** 0 while working, -1 when the channel never works, else the minutes until the next working range starts. */
    public static long getMinutesLeftToWork(Channel channel, Long time) {
        if (channel == null || "never".equals(channel.getWorkingType())) {
            return -1;
        }
        if (!"custom".equals(channel.getWorkingType())) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time != null ? time : System.currentTimeMillis());
        final int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        final int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int least = Integer.MAX_VALUE;
        Map<DayOfWeekType, TimeRange> times = channel.getWorkingTimes();
        if (times != null) {
            for (Map.Entry<DayOfWeekType, TimeRange> entry : times.entrySet()) {
                Integer distance = (Integer) new TimeRangeDistanceFunction(today, entry.getValue(), minute).apply(entry.getKey());
                least = Math.min(least, distance);
            }
        }
        return ((Integer) MaxIntToNegativeOneFunction.INSTANCE.apply(least)).longValue();
    }
}
