// Stand-in for the chat plugin's REST client (no chat server can be had: every request fails).
package com.zoyi.channel.plugin.android.global;

import java.io.IOException;
import java.util.Map;

import rx.Observable;

public final class Api {
    private static final Api api = new Api();

    public static Api getApi() {
        return api;
    }

    public Observable<Object> sendMessage(String chatId, Map<String, Object> form) {
        return Observable.error(new IOException("No chat server in this build: message to " + chatId + " not sent"));
    }
}
