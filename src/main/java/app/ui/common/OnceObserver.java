/*
 * Wraps an Observer so that a value from SingleLiveData reaches it only while the owner's valueSet
 * flag is true.
 */
package app.ui.common;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OnceObserver implements Observer {

    public final SingleLiveData owner;

    public final Observer observer;

    // Forwards the value only if it has not been delivered yet.
    @Override
    public final void onChanged(Object value) {
        SingleLiveData owner = this.owner;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet(true, false) succeeds only while the flag is true and then clears it, so
        // among wrappers on one owner only the first caller forwards the value.
        if (owner.getValueSet().compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    public OnceObserver(SingleLiveData owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }
}
