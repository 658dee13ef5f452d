// Stand-in for the chat plugin's plugin answer of boot (the plugin and its channel).
package com.zoyi.channel.plugin.android.model.wrapper;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.Plugin;

public final class PluginWrapper {
    private final Plugin plugin;
    private final Channel channel;

    public PluginWrapper(Plugin plugin, Channel channel) {
        this.plugin = plugin;
        this.channel = channel;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public Channel getChannel() {
        return channel;
    }
}
