package app.data.callbacks;

import f.k.b.d.l.e_2;

import l.v.b.a;
import l.v.c.i_2;

/**
 * Runs the optional callback on failure; a null callback is skipped and the exception is ignored.
 */
public final class FailureRunnableListener implements e_2 {

    public final a callback;

    @Override
    public final void onFailure(Exception exception) {
        a callback = this.callback;
        i_2.e(exception, "it");

        if (callback != null) {
            callback.invoke();
        }
    }

    public FailureRunnableListener(a callback) {
        this.callback = callback;
    }
}
