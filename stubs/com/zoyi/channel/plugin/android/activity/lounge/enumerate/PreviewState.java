// Stand-in for the chat plugin's lounge preview states.
package com.zoyi.channel.plugin.android.activity.lounge.enumerate;

public enum PreviewState {
    LOADING, FAILED, CHATS, WELCOME
}
