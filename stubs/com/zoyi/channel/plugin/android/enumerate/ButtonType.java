// Stand-in for the chat plugin's dialog button types.
package com.zoyi.channel.plugin.android.enumerate;

public enum ButtonType {
    OK
}
