// Stand-in for the chat plugin's profile bot chat item.
package com.zoyi.channel.plugin.android.activity.chat.model;

public class ProfileBotMessageItem implements MessageItem {
}
