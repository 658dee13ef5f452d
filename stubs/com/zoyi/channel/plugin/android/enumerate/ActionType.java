// Stand-in for the chat plugin's global action types.
package com.zoyi.channel.plugin.android.enumerate;

public enum ActionType {
    EXIT, SHUTDOWN
}
