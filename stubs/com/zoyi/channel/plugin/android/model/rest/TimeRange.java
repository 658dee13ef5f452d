// Stand-in for the chat plugin's working-time range in minutes of the day.
package com.zoyi.channel.plugin.android.model.rest;

public class TimeRange {
    private final Integer from;
    private final Integer to;

    public TimeRange(Integer from, Integer to) {
        this.from = from;
        this.to = to;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getTo() {
        return to;
    }
}
