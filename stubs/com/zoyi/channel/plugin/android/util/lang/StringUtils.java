// Stand-in for the chat plugin's string helper (split drops empty parts).
package com.zoyi.channel.plugin.android.util.lang;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    public static String[] split(String text, char separator) {
        if (text == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == separator) {
                if (i > start) {
                    parts.add(text.substring(start, i));
                }
                start = i + 1;
            }
        }
        return parts.toArray(new String[0]);
    }
}
