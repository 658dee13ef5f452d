// Stand-in for the rewards SDK: its DataStore on SharedPreferences (one file per app id).
package com.zenvitec.buzzad.benefit.core.io;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore implements DataStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String appId) {
        this.preferences = context.getSharedPreferences("buzzad_" + appId, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        if (!preferences.contains(key)) {
            return null;
        }
        Object value;
        if (type == int.class || type == Integer.class) value = preferences.getInt(key, 0);
        else if (type == long.class || type == Long.class) value = preferences.getLong(key, 0L);
        else if (type == boolean.class || type == Boolean.class) value = preferences.getBoolean(key, false);
        else if (type == float.class || type == Float.class) value = preferences.getFloat(key, 0f);
        else value = preferences.getString(key, null);
        return (T) value;
    }

    @Override
    public void set(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }
}
