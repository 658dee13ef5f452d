// Stand-in for the chat plugin's map-state key function.
package com.zoyi.channel.plugin.android.store.callback;

public interface MapStateCallback<T> {
    String getKey(T value);
}
