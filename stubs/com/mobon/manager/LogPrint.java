// Stand-in for the Mobon SDK: its logger.
package com.mobon.manager;

import android.util.Log;

public class LogPrint {
    public static void d(String message) {
        Log.d("MOBON", message);
    }

    public static void d(String tag, String message) {
        Log.d("MOBON", tag + " " + message);
    }
}
