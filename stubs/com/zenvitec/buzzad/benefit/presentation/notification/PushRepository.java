// Stand-in for the rewards SDK: the push settings (enabled, chosen hours, hour options) kept in its
// PreferenceStore. The hour options come from the rewards service, which is outside: the
// stand-in's fetch stores its default options.
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class PushRepository {
    public interface OnFetchResultListener {
        void onFetchSuccess();

        void onFetchFail();
    }

    public static final String DEFAULT_HOURS_OPTION = "9,12,18,21";
    private static final String KEY_ENABLED = "push_enabled";
    private static final String KEY_HOURS = "push_hours";
    private static final String KEY_OPTIONS = "push_hours_option";
    private final PreferenceStore store;

    public PushRepository(PreferenceStore store, PushHourParser pushHourParser) {
        this.store = store;
    }

    public boolean needToFetch() {
        return store.get(KEY_OPTIONS, String.class) == null;
    }

    public void fetchPushHoursOption(Context context, OnFetchResultListener listener) {
        store.set(KEY_OPTIONS, DEFAULT_HOURS_OPTION);
        listener.onFetchSuccess();
    }

    public List<Integer> getPushHoursOption() {
        String options = store.get(KEY_OPTIONS, String.class);
        return parse(options == null ? DEFAULT_HOURS_OPTION : options);
    }

    public boolean isPushEnabled() {
        Boolean enabled = store.get(KEY_ENABLED, Boolean.class);
        return enabled != null && enabled;
    }

    public void setPushEnabled(boolean enabled) {
        store.set(KEY_ENABLED, enabled);
    }

    public List<Integer> getPushHours() {
        String hours = store.get(KEY_HOURS, String.class);
        return hours == null ? new ArrayList<>() : parse(hours);
    }

    public void setPushHours(List<Integer> hours) {
        StringBuilder text = new StringBuilder();
        for (Integer hour : hours) {
            text.append(text.length() == 0 ? "" : ",").append(hour);
        }
        store.set(KEY_HOURS, text.toString());
    }

    private static List<Integer> parse(String text) {
        List<Integer> list = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(Integer.parseInt(part.trim()));
            }
        }
        return list;
    }
}
