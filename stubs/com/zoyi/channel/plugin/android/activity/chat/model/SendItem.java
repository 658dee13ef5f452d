// Stand-in for the chat plugin's outgoing chat item.
package com.zoyi.channel.plugin.android.activity.chat.model;

public class SendItem implements MessageItem {
}
