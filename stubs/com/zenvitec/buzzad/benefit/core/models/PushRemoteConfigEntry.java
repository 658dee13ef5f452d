// Stand-in for the rewards SDK: one reward notification of the push schedule.
package com.zenvitec.buzzad.benefit.core.models;

public class PushRemoteConfigEntry {
    public final int hour;
    public final String title;
    public final String message;

    public PushRemoteConfigEntry(int hour, String title, String message) {
        this.hour = hour;
        this.title = title;
        this.message = message;
    }

    @Override
    public String toString() {
        return hour + ":" + title;
    }
}
