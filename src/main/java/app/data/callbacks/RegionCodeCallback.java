package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;

import l.v.b.a;
import l.v.b.l_2;

public final class RegionCodeCallback implements d_2 {

    public final l_2 successCallback;
    public final a failureCallback;
    public final String code;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.successCallback;
        a failureCallback = this.failureCallback;
        String code = this.code;
        l.v.c.i_2.e(code, "$code");
        l.v.c.i_2.e(task, "it");
        // When u() is true the code from construction is passed on; otherwise only failureCallback
        // runs. Either callback may be null and is then skipped.
        if (task.u()) {
            if (callback != null) {
                callback.invoke(code);
                return;
            }
            return;
        }
        if (failureCallback != null) {
            failureCallback.invoke();
        }
    }

    public RegionCodeCallback(l_2 successCallback, a failureCallback, String code) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.code = code;
    }
}
