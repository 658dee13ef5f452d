// Stand-in for the chat plugin's channel (away option, working type and its weekly working times).
package com.zoyi.channel.plugin.android.model.rest;

import com.zoyi.channel.plugin.android.enumerate.DayOfWeekType;
import com.zoyi.channel.plugin.android.model.entity.Entity;

import java.util.Map;

public class Channel implements Entity {
    private final String id;
    private final String awayOption;
    private final String workingType;
    private final Map<DayOfWeekType, TimeRange> workingTimes;

    /** workingType: "always", "never" or "custom" (then workingTimes count). */
    public Channel(String id, String awayOption, String workingType, Map<DayOfWeekType, TimeRange> workingTimes) {
        this.id = id;
        this.awayOption = awayOption;
        this.workingType = workingType;
        this.workingTimes = workingTimes;
    }

    public String getId() {
        return id;
    }

    public String getAwayOption() {
        return awayOption;
    }

    public String getWorkingType() {
        return workingType;
    }

    public Map<DayOfWeekType, TimeRange> getWorkingTimes() {
        return workingTimes;
    }

    public String getWorkingTimeText() {
        if (workingTimes == null || workingTimes.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<DayOfWeekType, TimeRange> entry : workingTimes.entrySet()) {
            TimeRange range = entry.getValue();
            text.append(entry.getKey()).append(String.format(" %02d:%02d-%02d:%02d\n",
                    range.getFrom() / 60, range.getFrom() % 60, range.getTo() / 60, range.getTo() % 60));
        }
        return text.toString().trim();
    }
}
