// Stand-in for the chat plugin's state-change test.
package com.zoyi.channel.plugin.android.store.callback;

public interface StateCallback<T> {
    boolean updated(T oldValue, T newValue);
}
