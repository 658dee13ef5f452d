package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;
import f.k.d.t.a0;
import f.k.d.t.h_2;

import java.util.Map;

import l.v.b.l_2;

public final class SyncHistoryCallback implements d_2 {

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        l.v.c.i_2.e(callback, "$callback");
        l.v.c.i_2.e(task, "it");
        if (task.u()) {
            a0 snapshot = (a0) task.q();

            boolean empty = false;
            // An empty result reports true. A null snapshot falls through and then returns without
            // any callback.
            if (snapshot != null && snapshot.c().isEmpty()) {
                empty = true;
            }

            if (empty) {
                callback.invoke(true);
                return;
            }
            a0 snapshot2 = (a0) task.q();
            if (snapshot2 != null) {
                for (h_2 document : snapshot2.c()) {
                    Object needSyncValue = null;
                    Map<String, Object> map = document.e();
                    Object is_need_sync_history = (map == null) ? null : map.get("is_need_sync_history");

                    if (is_need_sync_history instanceof Boolean) {
                        needSyncValue = is_need_sync_history;
                    }

                    Boolean needSync = (Boolean) needSyncValue;

                    // A missing or non-Boolean is_need_sync_history also counts as true; the
                    // callback fires once per document.
                    if (needSync == null ? true : needSync) {
                        callback.invoke(true);
                    } else {
                        callback.invoke(false);
                    }
                }
                return;
            }
            return;
        }
        // When u() is false the callback is never invoked.
        Exception exception = task.p();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    public SyncHistoryCallback(l_2 callback) {
        this.callback = callback;
    }
}
