// Stand-in for the chat plugin's socket states.
package com.zoyi.channel.plugin.android.enumerate;

public enum SocketStatus {
    DISCONNECTED, READY, ERROR
}
