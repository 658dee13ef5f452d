// Stand-in for the chat plugin's boot steps (no chat service can be had: it accepts any plugin key, serves the plugin of that key on an always-open channel and keeps one guest user id per device).
package com.zoyi.channel.plugin.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoyi.channel.plugin.android.ChannelPlugin;
import com.zoyi.channel.plugin.android.ChannelPluginCompletionStatus;
import com.zoyi.channel.plugin.android.ChannelPluginSettings;
import com.zoyi.channel.plugin.android.OnBootListener;
import com.zoyi.channel.plugin.android.Profile;
import com.zoyi.channel.plugin.android.User;
import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.model.wrapper.PackageWrapper;
import com.zoyi.channel.plugin.android.model.wrapper.PluginWrapper;
import com.zoyi.channel.plugin.android.store.ChannelStore;

import java.util.UUID;

public final class BootManager {
    public static final int VERSION = 1;

    public static PackageWrapper fetchPackage() {
        return new PackageWrapper(VERSION);
    }

    public static PluginWrapper fetchPlugin(ChannelPluginSettings settings) {
        String key = settings.getPluginKey();
        if (key == null || key.isEmpty()) {
            return new PluginWrapper(null, null);
        }
        return new PluginWrapper(new Plugin(key, null), new Channel(key, "active", "always", null));
    }

    public static Boolean isValidVersion(PackageWrapper wrapper, OnBootListener listener) {
        if (wrapper != null && VERSION >= wrapper.getMinimumVersion()) {
            return true;
        }
        listener.onCompletion(ChannelPluginCompletionStatus.NOT_AVAILABLE_VERSION, null);
        return false;
    }

    public static Boolean isValidPlugin(PluginWrapper wrapper, OnBootListener listener) {
        if (wrapper != null && wrapper.getPlugin() != null && wrapper.getChannel() != null) {
            ChannelStore.get().channelState.set(wrapper.getChannel());
            return true;
        }
        listener.onCompletion(ChannelPluginCompletionStatus.NOT_INITIALIZED, null);
        return false;
    }

    /** Returns the booted user. */
    public static Object bootPlugin(ChannelPluginSettings settings, Profile profile) {
        SharedPreferences prefs = ChannelPlugin.getAppContext().getSharedPreferences("CHPlugin", Context.MODE_PRIVATE);
        String id = prefs.getString("GUEST_ID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("GUEST_ID", id).apply();
        }
        return new User(id);
    }
}
