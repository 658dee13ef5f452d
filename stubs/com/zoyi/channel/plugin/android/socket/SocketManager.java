// Stand-in for the chat plugin's socket manager (its events go through an Emitter; no chat server can be had, so connect reports a connect timeout; joining a channel makes the socket ready).
package com.zoyi.channel.plugin.android.socket;

import com.zoyi.channel.plugin.android.enumerate.SocketStatus;
import com.zoyi.channel.plugin.android.store.SocketStore;
import com.zoyi.io.socket.emitter.Emitter;

public final class SocketManager {
    public static final String EVENT_CONNECTING = "connecting";
    public static final String EVENT_CONNECT_TIMEOUT = "connect_timeout";
    public static final String EVENT_RECONNECT = "reconnect";
    public static final String EVENT_RECONNECTING = "reconnecting";
    public static final String EVENT_RECONNECT_ATTEMPT = "reconnect_attempt";
    public static final String EVENT_AUTHENTICATED = "authenticated";
    public static final String EVENT_JOINED = "joined";
    public static final String EVENT_LEAVED = "leaved";
    public static final String EVENT_DISCONNECT = "disconnect";

    private static final Emitter socket = new Emitter();

    public static void on(String event, Emitter.Listener listener) {
        socket.off(event, listener);
        socket.on(event, listener);
    }

    public static void connect() {
        if (SocketStore.get().socketState.get() == SocketStatus.READY) {
            return;
        }
        socket.emit(EVENT_CONNECTING);
        socket.emit(EVENT_CONNECT_TIMEOUT);
    }

    public static void post(String joinedChannelKey) {
        SocketStore.get().socketState.set(SocketStatus.READY);
    }
}
