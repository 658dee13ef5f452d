/*
 * Reads the is_favorite flag from the documents of a Firestore query and reports it as a boolean.
 * The callback runs once per returned document, and once with false for an empty result. It does
 * not run at all when the snapshot is null or the task fails; a failure only prints its stack
 * trace.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FavoriteStateCallback implements OnCompleteListener<QuerySnapshot> {

    public final Function1<? super Boolean, kotlin.Unit> callback;

    @Override
    public final void onComplete(Task task) {
        Function1<? super Boolean, kotlin.Unit> callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
            if (!(snapshot != null && snapshot.getDocuments().isEmpty())) {
                QuerySnapshot snapshot2 = (QuerySnapshot) task.getResult();
                if (snapshot2 != null) {
                    for (DocumentSnapshot document : snapshot2.getDocuments()) {
                        Map<String, Object> map = document.getData();
                        Object is_favorite = null;
                        Object value;

                        if (map == null) {
                            value = null;
                        } else {
                            value = map.get("is_favorite");
                        }

                        // A missing value or one that is not a Boolean, such as the string "true",
                        // counts as false.
                        if (value instanceof Boolean) {
                            is_favorite = value;
                        }

                        Boolean isFavorite = (Boolean) is_favorite;

                        // The call sits inside the loop, so two documents mean two calls, in the
                        // order getDocuments() returns them.
                        callback.invoke(isFavorite == null ? false : isFavorite.booleanValue());
                    }
                    return;
                }
                return;
            }
            // An empty result is reported as not favourite.
            callback.invoke(false);
            return;
        }
        Exception exception = task.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    public FavoriteStateCallback(Function1<? super Boolean, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
