// Stand-in for the chat plugin's presenter base (view held in a public field).
package com.zoyi.channel.plugin.android.base;

public abstract class AbstractPresenter<V> {
    public V view;

    protected AbstractPresenter(V view) {
        this.view = view;
    }
}
