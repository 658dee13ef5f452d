// Stand-in for the Mobon SDK: its stored values (preferences "mobon_sdk").
package com.mobon.manager;

import android.content.Context;

public class SpManager {
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("mobon_sdk", 0).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences("mobon_sdk", 0).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences("mobon_sdk", 0).getLong(key, 0L);
    }

    public static void setLong(Context context, String key, long value) {
        context.getSharedPreferences("mobon_sdk", 0).edit().putLong(key, value).apply();
    }
}
