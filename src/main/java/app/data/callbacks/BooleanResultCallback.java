/*
 * Completion listener for a Void task that gives its callback a boolean fixed at construction.
 * Success and failure both deliver the same stored value.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class BooleanResultCallback implements OnCompleteListener<Void> {

    public final boolean value;

    public final Function1<? super Boolean, kotlin.Unit> callback;

    @Override
    public final void onComplete(Task task) {
        Function1<? super Boolean, kotlin.Unit> callback = this.callback;
        boolean result = this.value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        // There is no isSuccessful() check here, so a listener built with false still reports
        // false after a task that succeeded.
        callback.invoke(result);
    }

    public BooleanResultCallback(Function1<? super Boolean, kotlin.Unit> callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }
}
