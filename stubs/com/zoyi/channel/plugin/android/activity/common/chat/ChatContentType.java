// Stand-in for the chat plugin's chat content types.
package com.zoyi.channel.plugin.android.activity.common.chat;

public enum ChatContentType {
    NONE
}
