/*
 * Turns a Firestore query result into a list of DBFavoriteHistory objects and passes it to the
 * callback once per completion. Every path hands over a non-null list: a failed task, an empty
 * result and a null snapshot all give an empty list.
 */
package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBFavoriteHistory;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FavoriteHistoryCallback implements OnCompleteListener<QuerySnapshot> {

    public final Function1<List<DBFavoriteHistory>, kotlin.Unit> callback;

    @Override
    public final void onComplete(Task task) {
        Function1<List<DBFavoriteHistory>, kotlin.Unit> callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
            // An empty result set drops to the empty-list call below; a null snapshot falls
            // through and is treated as a null list.
            if (!(snapshot != null && snapshot.getDocuments().isEmpty())) {
                QuerySnapshot snapshot2 = (QuerySnapshot) task.getResult();
                List list;
                if (snapshot2 == null) {
                    list = null;
                } else {
                    ArrayList vos = new ArrayList();
                    for (DocumentSnapshot document : snapshot2.getDocuments()) {

                        // toObject returns null for documents it cannot map, and those are
                        // skipped, so 3 documents with one unmappable give a list of 2.
                        DBFavoriteHistory favoriteHistory = document.toObject(DBFavoriteHistory.class);
                        if (favoriteHistory != null) {
                            vos.add(favoriteHistory);
                        }
                    }
                    list = kotlin.collections.CollectionsKt.toList(vos);
                }

                // This is the null-snapshot case; the empty list means the callback never receives
                // null.
                if (list == null) {
                    list = new ArrayList();
                }
                callback.invoke(list);
                return;
            }
            callback.invoke(new ArrayList());
            return;
        }
        callback.invoke(new ArrayList());
    }

    public FavoriteHistoryCallback(Function1<List<DBFavoriteHistory>, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
