package app.ui.common;

import app.livedata.e0;

import l.v.c.i_2;

public final class OnceObserver implements e0 {

    public final SingleLiveData owner;

    public final e0 observer;

    // Forwards the value only if it has not been delivered yet.
    @Override
    public final void d(Object value) {
        SingleLiveData owner = this.owner;
        e0 observer = this.observer;
        i_2.e(owner, "this$0");
        i_2.e(observer, "$observer");
        // compareAndSet clears the flag atomically, so only one wrapped observer receives each
        // value; later calls see false.
        if (owner.valueSet.compareAndSet(true, false)) {
            observer.d(value);
        }
    }

    public OnceObserver(SingleLiveData owner, e0 observer) {
        this.owner = owner;
        this.observer = observer;
    }
}
