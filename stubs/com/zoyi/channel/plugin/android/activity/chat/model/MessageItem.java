// Stand-in for the chat plugin's chat list item.
package com.zoyi.channel.plugin.android.activity.chat.model;

public interface MessageItem {
}
