package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;

import l.v.b.l_2;

/**
 * Reports the value fixed at construction whatever the task outcome, because the task's state is
 * never read.
 */
public final class BooleanResultCallback implements d_2 {

    public final boolean value;

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        boolean result = this.value;
        l.v.c.i_2.e(callback, "$callback");
        l.v.c.i_2.e(task, "it");
        callback.invoke(result);
    }

    public BooleanResultCallback(l_2 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }
}
