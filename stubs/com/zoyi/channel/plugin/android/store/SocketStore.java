// Stand-in for the chat plugin's socket store.
package com.zoyi.channel.plugin.android.store;

import com.zoyi.channel.plugin.android.enumerate.SocketStatus;
import com.zoyi.channel.plugin.android.store.state.State;

public final class SocketStore {
    private static SocketStore instance;

    public final State<SocketStatus> socketState = new State<>(SocketStatus.DISCONNECTED);

    public static synchronized SocketStore get() {
        if (instance == null) {
            instance = new SocketStore();
        }
        return instance;
    }
}
