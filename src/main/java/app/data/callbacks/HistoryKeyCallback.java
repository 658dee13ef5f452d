package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;

import l.v.b.l_2;

public final class HistoryKeyCallback implements d_2 {

    public final l_2 callback;

    public final String historyKey;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        String historyKey = this.historyKey;
        l.v.c.i_2.e(historyKey, "$historyKey");
        l.v.c.i_2.e(task, "it");

        // When u() is true, the key given at construction is passed on. Otherwise the callback
        // gets an empty string instead.
        if (task.u()) {
            if (callback != null) {
                callback.invoke(historyKey);
                return;
            }
            return;
        }
        if (callback != null) {
            callback.invoke("");
        }
    }

    public HistoryKeyCallback(l_2 callback, String historyKey) {
        this.callback = callback;
        this.historyKey = historyKey;
    }
}
