// Stand-in for the chat plugin's compare helpers.
package com.zoyi.channel.plugin.android.util;

public final class CompareUtils {
    public static boolean exists(String value, String[] candidates) {
        if (value == null || candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (value.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** Nulls come first. */
    public static <T extends Comparable<T>> int compare(T a, T b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return a.compareTo(b);
    }
}
