/*
 * Completion listener for a Void write that reports which history key it concerned. On success the
 * callback gets the key given at construction; on failure it gets an empty string instead.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class HistoryKeyCallback implements OnCompleteListener<Void> {

    public final Function1 callback;

    public final String historyKey;

    @Override
    public final void onComplete(Task task) {
        Function1 callback = this.callback;
        String historyKey = this.historyKey;
        // historyKey must be non-null, because this check runs before the callback null check and
        // throws otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyKey, "$historyKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

        if (task.isSuccessful()) {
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

    public HistoryKeyCallback(Function1 callback, String historyKey) {
        this.callback = callback;
        this.historyKey = historyKey;
    }
}
