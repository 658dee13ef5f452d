// Stand-in for the rewards SDK: its logger.
package com.zenvitec.lib;

import android.util.Log;

public class BuzzLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, Throwable error) {
        Log.d(tag, String.valueOf(error), error);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
