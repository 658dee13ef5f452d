// Stand-in for the chat plugin's observable store value (holds the latest value).
package com.zoyi.channel.plugin.android.store.state;

public class State<T> {
    private T value;

    public State(T initial) {
        this.value = initial;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
