// Stand-in for the rewards SDK: the push schedule (which hour shows which notification).
package com.zenvitec.buzzad.benefit.core.models;

import java.util.List;

public class PushRemoteConfig {
    private final List<PushRemoteConfigEntry> entries;

    public PushRemoteConfig(List<PushRemoteConfigEntry> entries) {
        this.entries = entries;
    }

    /** the entry of the given hour of day, or null */
    public PushRemoteConfigEntry getPushRemoteConfigEntity(int hour) {
        for (PushRemoteConfigEntry entry : entries) {
            if (entry.hour == hour) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
