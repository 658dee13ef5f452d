// Stand-in for the chat plugin's clock.
package com.zoyi.channel.plugin.android.util;

public final class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
