// Stand-in for the chat plugin's days of the week, indexed from Sunday = 0 as java.util.Calendar orders them.
package com.zoyi.channel.plugin.android.enumerate;

public enum DayOfWeekType {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

    public int getIndex() {
        return ordinal();
    }
}
