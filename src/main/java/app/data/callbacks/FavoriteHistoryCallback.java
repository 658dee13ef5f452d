package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBFavoriteHistory;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;
import f.k.d.t.a0;
import f.k.d.t.h_2;

import java.util.ArrayList;
import java.util.List;

import l.v.b.l_2;

/**
 * Every path invokes the callback with a list, which is empty when nothing usable was found.
 */
public final class FavoriteHistoryCallback implements d_2 {

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        l.v.c.i_2.e(callback, "$callback");
        l.v.c.i_2.e(task, "it");
        if (task.u()) {
            a0 snapshot = (a0) task.q();
            if (!(snapshot != null && snapshot.c().isEmpty())) {
                a0 snapshot2 = (a0) task.q();
                List list;
                if (snapshot2 == null) {
                    list = null;
                } else {
                    ArrayList vos = new ArrayList();
                    for (h_2 document : snapshot2.c()) {

                        DBFavoriteHistory favoriteHistory = document.i(DBFavoriteHistory.class);
                        // Documents that don't map to DBFavoriteHistory are dropped instead of
                        // being added as null.
                        if (favoriteHistory != null) {
                            vos.add(favoriteHistory);
                        }
                    }
                    list = l.s.d_2.E(vos);
                }

                if (list == null) {
                    list = new ArrayList();
                }
                callback.invoke(list);
                return;
            }
            callback.invoke(new ArrayList());
            return;
        }
        // Reached when u() is false; the callback gets an empty list instead of an error.
        callback.invoke(new ArrayList());
    }

    public FavoriteHistoryCallback(l_2 callback) {
        this.callback = callback;
    }
}
