// Stand-in for the chat plugin's boot result (in the order that BootCompletionListener switches on).
package com.zoyi.channel.plugin.android;

public enum ChannelPluginCompletionStatus {
    SUCCESS, NOT_INITIALIZED, NETWORK_TIMEOUT, NOT_AVAILABLE_VERSION, SERVICE_UNDER_CONSTRUCTION,
    REQUIRE_PAYMENT, ACCESS_DENIED, UNKNOWN_ERROR
}
