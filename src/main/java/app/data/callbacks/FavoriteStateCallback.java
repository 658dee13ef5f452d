package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;
import f.k.d.t.a0;
import f.k.d.t.h_2;

import java.util.Map;

import l.v.b.l_2;

public final class FavoriteStateCallback implements d_2 {

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        l.v.c.i_2.e(callback, "$callback");
        l.v.c.i_2.e(task, "it");
        if (task.u()) {
            a0 snapshot = (a0) task.q();
            // An empty result reports false once. A null snapshot gets past this check but then
            // returns without any callback.
            if (!(snapshot != null && snapshot.c().isEmpty())) {
                a0 snapshot2 = (a0) task.q();
                if (snapshot2 != null) {
                    // The callback fires once per document, so several documents give several
                    // calls.
                    for (h_2 document : snapshot2.c()) {
                        Map<String, Object> map = document.e();
                        Object is_favorite = null;
                        Object value;

                        if (map == null) {
                            value = null;
                        } else {
                            value = map.get("is_favorite");
                        }

                        if (value instanceof Boolean) {
                            is_favorite = value;
                        }

                        // A missing or non-Boolean is_favorite counts as false.
                        Boolean isFavorite = (Boolean) is_favorite;

                        callback.invoke(isFavorite == null ? false : isFavorite.booleanValue());
                    }
                    return;
                }
                return;
            }
            callback.invoke(false);
            return;
        }
        // On this branch the callback is never invoked; only the stack trace is printed.
        Exception exception = task.p();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    public FavoriteStateCallback(l_2 callback) {
        this.callback = callback;
    }
}
