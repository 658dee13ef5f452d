package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBHistoryDetail;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.functions.Function1;

public final class HistoryDetailCallback implements OnCompleteListener<DocumentSnapshot> {

    public final Function1 callback;

    @Override
    public final void onComplete(Task task) {
        Function1 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

        // q() is read only when u() holds. A failed read or a null document gives a null detail,
        // and the callback still receives it.
        DocumentSnapshot document = task.isSuccessful() ? (DocumentSnapshot) task.getResult() : null;
        DBHistoryDetail detail = document == null ? null : document.toObject(DBHistoryDetail.class);

        if (callback != null) {
            callback.invoke(detail);
        }
    }

    public HistoryDetailCallback(Function1 callback) {
        this.callback = callback;
    }
}
