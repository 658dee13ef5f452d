// Stand-in for the chat plugin's boot callback.
package com.zoyi.channel.plugin.android;

public interface OnBootListener {
    void onCompletion(ChannelPluginCompletionStatus status, User user);
}
