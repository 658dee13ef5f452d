/*
 * Decides from a Firestore query whether history needs syncing by reading the is_need_sync_history
 * flag of each document. An empty result reports true once; otherwise the callback runs once per
 * document. A failed task prints the exception before its report, and a successful task with a
 * null snapshot gives no call.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SyncHistoryCallback implements OnCompleteListener<QuerySnapshot> {

    public final Function1<? super Boolean, kotlin.Unit> callback;

    @Override
    public final void onComplete(Task task) {
        Function1<? super Boolean, kotlin.Unit> callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = (QuerySnapshot) task.getResult();

            boolean empty = false;
            if (snapshot != null && snapshot.getDocuments().isEmpty()) {
                empty = true;
            }

            if (empty) {
                // With no documents at all, syncing is reported as needed.
                callback.invoke(true);
                return;
            }
            QuerySnapshot snapshot2 = (QuerySnapshot) task.getResult();
            if (snapshot2 != null) {
                for (DocumentSnapshot document : snapshot2.getDocuments()) {
                    Object needSyncValue = null;
                    Map<String, Object> map = document.getData();
                    Object is_need_sync_history = (map == null) ? null : map.get("is_need_sync_history");

                    if (is_need_sync_history instanceof Boolean) {
                        needSyncValue = is_need_sync_history;
                    }

                    Boolean needSync = (Boolean) needSyncValue;

                    // A missing or non-Boolean flag counts as needing sync. For example, no field
                    // gives true, false gives false, and the string "false" gives true.
                    if (needSync == null ? true : needSync) {
                        // Called once per document, so the callback can receive several answers,
                        // one per document in query order.
                        callback.invoke(true);
                    } else {
                        callback.invoke(false);
                    }
                }
                return;
            }
            return;
        }
        // When u() is false the callback reports false.
        Exception exception = task.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
        callback.invoke(false);
    }

    public SyncHistoryCallback(Function1<? super Boolean, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
