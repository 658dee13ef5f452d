package app.data.callbacks;

import f.k.b.d.l.e_2;

import l.v.b.a;
import l.v.c.i_2;

/**
 * Failure listener that runs the optional callback and discards the exception itself.
 */
public final class FailureCallback implements e_2 {

    public final a callback;

    @Override
    public final void onFailure(Exception exception) {
        a callback = this.callback;
        i_2.e(exception, "it");
        if (callback != null) {
            callback.invoke();
        }
    }

    public FailureCallback(a callback) {
        this.callback = callback;
    }
}
