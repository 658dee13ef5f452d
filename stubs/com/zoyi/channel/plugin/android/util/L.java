// Stand-in for the chat plugin's log.
package com.zoyi.channel.plugin.android.util;

import android.util.Log;

public final class L {
    private static final String TAG = "CHPlugin";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
