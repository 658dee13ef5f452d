// Stand-in for the chat plugin's profile bot input store.
package com.zoyi.channel.plugin.android.store;

import com.zoyi.channel.plugin.android.enumerate.FetchState;
import com.zoyi.channel.plugin.android.store.state.State;

public final class ProfileBotStore {
    private static ProfileBotStore instance;

    public final State<String> inputError = new State<>(null);
    public final State<Boolean> requestFocus = new State<>(false);
    public final State<FetchState> requestState = new State<>(null);

    public static synchronized ProfileBotStore get() {
        if (instance == null) {
            instance = new ProfileBotStore();
        }
        return instance;
    }
}
