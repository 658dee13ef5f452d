// Stand-in for the chat plugin's presenter base with an adapter model (held in a public field).
package com.zoyi.channel.plugin.android.base;

public abstract class AbstractAdapterPresenter<V, M> extends AbstractPresenter<V> {
    public M adapterModel;

    protected AbstractAdapterPresenter(V view, M adapterModel) {
        super(view);
        this.adapterModel = adapterModel;
    }
}
