// Stand-in for the chat plugin's channel store.
package com.zoyi.channel.plugin.android.store;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.store.state.State;

public final class ChannelStore {
    private static ChannelStore instance;

    public final State<Channel> channelState = new State<>(null);

    public static synchronized ChannelStore get() {
        if (instance == null) {
            instance = new ChannelStore();
        }
        return instance;
    }
}
