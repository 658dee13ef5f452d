// Stand-in for the chat plugin's fetch states.
package com.zoyi.channel.plugin.android.enumerate;

public enum FetchState {
    LOADING, COMPLETE, FAILED
}
