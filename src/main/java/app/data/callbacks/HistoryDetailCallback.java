package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBHistoryDetail;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;
import f.k.d.t.h_2;

import l.v.b.l_2;

public final class HistoryDetailCallback implements d_2 {

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        l.v.c.i_2.e(task, "it");

        // q() is read without checking u(). A null document gives a null detail, and the callback
        // still receives it.
        h_2 document = (h_2) task.q();
        DBHistoryDetail detail = document == null ? null : document.i(DBHistoryDetail.class);

        if (callback != null) {
            callback.invoke(detail);
        }
    }

    public HistoryDetailCallback(l_2 callback) {
        this.callback = callback;
    }
}
