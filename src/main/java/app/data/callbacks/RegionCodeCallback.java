/*
 * Completion listener for a Void write about one region. Success passes the region code to the
 * success callback, and failure runs the no-argument failure callback. Either callback may be
 * null, which makes that outcome silent.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegionCodeCallback implements OnCompleteListener<Void> {

    public final Function1 successCallback;
    public final Function0 failureCallback;
    public final String code;

    @Override
    public final void onComplete(Task task) {
        Function1 callback = this.successCallback;
        Function0 failureCallback = this.failureCallback;
        String code = this.code;
        // code is checked before either branch, so a null code throws even when the task failed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "$code");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            if (callback != null) {
                callback.invoke(code);
                return;
            }
            return;
        }
        if (failureCallback != null) {
            failureCallback.invoke();
        }
    }

    public RegionCodeCallback(Function1 successCallback, Function0 failureCallback, String code) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.code = code;
    }
}
