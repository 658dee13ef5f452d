// Stand-in for the chat plugin's activity transitions.
package com.zoyi.channel.plugin.android.enumerate;

public enum Transition {
    NONE
}
