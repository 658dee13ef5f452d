// Stand-in for the chat plugin's boot settings (the plugin key).
package com.zoyi.channel.plugin.android;

public final class ChannelPluginSettings {
    private final String pluginKey;

    public ChannelPluginSettings(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public String getPluginKey() {
        return pluginKey;
    }
}
