// Stand-in for the chat plugin's clock store (the current time, ticked while the messenger runs).
package com.zoyi.channel.plugin.android.store;

import com.zoyi.channel.plugin.android.store.state.State;

public final class TimerStore {
    private static TimerStore instance;

    public final State<Long> now = new State<>(System.currentTimeMillis());

    public static synchronized TimerStore get() {
        if (instance == null) {
            instance = new TimerStore();
        }
        return instance;
    }
}
